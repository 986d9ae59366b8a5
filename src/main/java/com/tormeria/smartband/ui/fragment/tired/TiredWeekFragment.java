/*
 * Shows a week of tired values as a bar chart, with average, highest and lowest text and a state
 * description. After the views are bound, the timeline is filled with the week's dates and the
 * screen width. Each time the timeline reports a scrolled-to time, a ReadDbTask reads the day
 * records and the week summary off the main thread. It then passes both lists to updateUI on the
 * main thread. The chart is redrawn on every result, and the text fields fall back to "--" when
 * there are no records.
 */
package com.tormeria.smartband.ui.fragment.tired;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.BarChart3s;
import com.tormeria.smartband.base.BaseFragment;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.TextShowUtils;

import java.util.ArrayList;
import java.util.List;

public class TiredWeekFragment extends BaseFragment {
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    @BindView(R.id.tv_average_tired)
    TextView tv_average_tired;
    @BindView(R.id.tv_highest_tired)
    TextView tv_highest_tired;
    @BindView(R.id.tv_lowest_tired)
    TextView tv_lowest_tired;
    @BindView(R.id.heart_rate_state)
    TextView heart_rate_state;
    @BindView(R.id.tv_health_detail)
    TextView tv_health_detail;
    Unbinder unbinder;

    /**
     * Created in onViewCreated once mChart is bound, and reused for every chart refresh in
     * updateUI.
     */
    private BarChart3s barChart3s;
    private ArrayList<String> weekDatas;
    /**
     * The activity from onAttach. initTimelineViewDate reads the screen width from it, so the
     * fragment must be attached first.
     */
    private Activity content;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so any layout_ attributes on the layout's root are not applied
        // against a container.
        View view = inflater.inflate(R.layout.fragment_tired_week, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before BarChart3s and the timeline setup, because both use the bound
        // views. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        barChart3s = new BarChart3s(mChart,getActivity(),1);
        initTimelineViewDate();
    }

    /**
     * 初始化时间轴的日期星期
     */
    private void initTimelineViewDate() {
        // The cast requires DateUtils to return an actual ArrayList; any other List type throws
        // ClassCastException here.
        weekDatas = (ArrayList<String>) DateUtils.getWeekTimeData(mContext);

        time_line_view.setParameter(1, weekDatas, content.getWindowManager().getDefaultDisplay().getWidth(), 3.0f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                // Every reported time starts its own task, so several reads can be in flight at
                // once.
                new ReadDbTask().execute(time);
            }
        });
    }

    /**
     * 更新显示
     *
     * @param taskModels
     */
    private void updateUI(List<DBModel> taskModels, List<Integer> heartRateDatas) {
        // unbind sets mChart to null, so a task that finishes after onDestroyView stops here
        // instead of touching released views.
        if (mChart == null) {
            return;
        }
        // The chart is refreshed before the empty check, so an empty result still replaces the
        // previous bars.
        mChart.setData(barChart3s.getDataSet(5, DataUtilsManager.getEveryDayForWeekLists(taskModels)));
        mChart.invalidate();

        if (taskModels == null || taskModels.size() == 0) {
            tv_average_tired.setText("--");
            tv_highest_tired.setText("--");
            tv_lowest_tired.setText("--");
            heart_rate_state.setText(getString(R.string.blood_tip_state));
            TextShowUtils.initHealthDeatail(getActivity(),tv_health_detail);
            return;
        }

        // With records but no summary list, the labels keep whatever text they last showed.
        if (heartRateDatas == null) {
            return;
        }
        TextShowUtils.setTextShowToBloodPressure(2,tv_average_tired, tv_highest_tired, tv_lowest_tired, heartRateDatas);
        // Only the first summary value drives the state text, so the list must hold at least one
        // element here.
        TextShowUtils.initTiredState(getActivity(),heartRateDatas.get(0), heart_rate_state,tv_health_detail);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Results are kept in fields so doInBackground can fill them and onPostExecute can read them
     * on the main thread.
     */
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {
        List<DBModel> taskModels = null;
        List<Integer> heartRateDatas = null;

        @Override
        protected Void doInBackground(Long... longs) {
            // longs[0] is the time passed from the timeline's scroll listener.
            taskModels = DataUtilsManager.getDateOnDay(longs[0], "tiredValue", 1);
            heartRateDatas = DataUtilsManager.getAMMshowForWeek(longs[0], "tiredValue");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels, heartRateDatas);
            super.onPostExecute(aVoid);
        }
    }
}
