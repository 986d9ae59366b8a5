/*
 * Shows heart rate readings for one week as a bar chart, with average, highest and lowest values
 * and a state text, for a week chosen on a scrollable timeline. onViewCreated binds the views,
 * wraps the chart in BarChart3s and gives the timeline the week list and a scroll listener. Each
 * scroll position starts a ReadDbTask, which runs the week queries in the background and passes
 * the records and summary list to updateUI on the main thread. unbind nulls the views in
 * onDestroyView, so updateUI checks the chart first.
 */
package com.tormeria.smartband.ui.fragment.heartrate;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class HeartRateWeekFragment extends BaseFragment {


    /**
     * Created with 1, which this fragment also passes to the timeline and to getDateOnDay; the day
     * and month fragments use 0 and 2.
     */
    private BarChart3s barChart3s;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    @BindView(R.id.average_heart_rate_value)
    TextView tv_average_heart_rate_value;
    @BindView(R.id.highest_heart_rate_value)
    TextView tv_highest_heart_rate_value;
    @BindView(R.id.lowest_heart_rate_value)
    TextView tv_lowest_heart_rate_value;
    @BindView(R.id.heart_rate_state)
    TextView tv_heart_rate_state;
    @BindView(R.id.tv_health_detail)
    TextView tv_health_detail;
    /**
     * Obtained from ButterKnife.bind; onDestroyView calls unbind on it, which sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;


    /**
     * Activity kept from onAttach; used here to get the screen width for the timeline.
     */
    private Activity content;
    private ArrayList<String> weeklist;
    private static final String TAG = "HeartRateWeekFragment";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the layout's root element are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_heart_rate_week, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before BarChart3s is built and the timeline is set up, since both need mChart
        // and time_line_view assigned.
        unbinder = ButterKnife.bind(this, view);
        barChart3s = new BarChart3s(mChart, getActivity(), 1);
        initTimelineViewDate();
    }

    private void initTimelineViewDate() {
        weeklist = (ArrayList) DateUtils.getWeekTimeData(mContext);
        // The timeline gets mode 1, the week labels, the screen width in pixels and the factor
        // 3.0f, where day and month use 5.0f.
        time_line_view.setParameter(1, weeklist, content.getWindowManager().getDefaultDisplay().getWidth(), 3.0f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                // A fresh task is needed for each position because an AsyncTask can run once;
                // tasks started with execute run serially, so results apply in scroll order.
                new ReadDbTask().execute(time);
            }
        });
    }


    // Loads the week's heart rate records and summary values off the UI thread
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {

        /**
         * Assigned on the background thread and read in onPostExecute on the main thread, after
         * doInBackground has returned.
         */
        List<DBModel> taskModels = null;
        List<Integer> bloodDatas = null;

        @Override
        protected Void doInBackground(Long... params) {
            taskModels = DataUtilsManager.getDateOnDay(params[0], "heartRate", 1);
            // Week summary list: all of it feeds the value texts, and its first element is handed
            // to initHeartState.
            bloodDatas = DataUtilsManager.getAMMshowForWeek(params[0], "heartRate");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels, bloodDatas);
            super.onPostExecute(aVoid);
        }

    }

    /**
     * 更新ui数据
     */
    private void updateUI(List<DBModel> dbModelList, List<Integer> bloodDatas) {
        // A task can finish after onDestroyView has nulled the views; returning here avoids
        // touching them.
        if (mChart == null) {
            return;
        }
      // Set before the empty check, so the chart is updated even for a week without records.
      mChart.setData(barChart3s.getDataSet(2, dbModelList));
      mChart.invalidate();
        // With no records, the values show "--", the state shows blood_tip_state, the detail text
        // is reset, and the summary list is not read.
        if (dbModelList == null || dbModelList.size() == 0) {
            tv_average_heart_rate_value.setText("--");
            tv_highest_heart_rate_value.setText("--");
            tv_lowest_heart_rate_value.setText("--");
            tv_heart_rate_state.setText(getString(R.string.blood_tip_state));
            TextShowUtils.initHealthDeatail(getActivity(), tv_health_detail);
            return;
        }

        // With records but no summary list, the value and state texts keep what they showed
        // before, while the chart already shows the new week.
        if(bloodDatas==null){
            return;
        }

        // The views go in average, highest, lowest order with the summary list.
        TextShowUtils.setTextShowToBloodPressure(2,
                tv_average_heart_rate_value,
                tv_highest_heart_rate_value,
                tv_lowest_heart_rate_value,
                bloodDatas);
        TextShowUtils.initHeartState(getActivity(), bloodDatas.get(0), tv_heart_rate_state, tv_health_detail);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a late task finds mChart null; a second unbind would throw.
        unbinder.unbind();
    }

}
