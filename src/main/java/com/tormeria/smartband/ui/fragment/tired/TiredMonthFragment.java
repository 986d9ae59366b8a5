/*
 * Shows one month of tired values as a bar chart, with average, highest and lowest readings and a
 * state text. onViewCreated binds the views, builds the chart helper in mode 2 and sets up the
 * timeline. Each date the timeline reports starts a ReadDbTask. That task reads the month's
 * records and a list of summary integers in the background. updateUI then draws the records
 * grouped by day and fills the texts from the integer list. onDestroyView releases the bindings,
 * and updateUI checks for that before touching views.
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

public class TiredMonthFragment extends BaseFragment {

    /**
     * Activity saved in onAttach; it supplies the screen width for the timeline.
     */
    private Activity content;
    @BindView(R.id.chart)
    BarChart mChart;
    Unbinder unbinder;
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    private ArrayList<String> monthDatas;
    /**
     * Built in onViewCreated around mChart with mode 2.
     */
    private BarChart3s barChart3s;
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tired_month, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Needs mChart, so it must follow binding.
        barChart3s = new BarChart3s(mChart, getActivity(), 2);
        //对时间模块进行初始化
        initTimelineViewDate();
    }

    /**
     * 对时间模块进行初始化
     */
    private void initTimelineViewDate() {
        // mContext comes from BaseFragment; the cast throws ClassCastException if the result is
        // not an ArrayList.
        monthDatas = (ArrayList<String>) DateUtils.getMonthTimeData(mContext);
        // Passes mode 2, the month labels, the screen width in pixels and 5; every reported date
        // starts its own ReadDbTask.
        time_line_view.setParameter(2, monthDatas, content.getWindowManager().getDefaultDisplay().getWidth(),
                5, new TimelineView.ScrollListener() {

                    @Override
                    public void scrolllistener(long date) {
                        new ReadDbTask().execute(date);
                    }
                });
    }

    //异步读取数据库
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {
        /**
         * Both lists are filled in doInBackground and read in onPostExecute on the main thread.
         */
        List<DBModel> taskModels = null;
        List<Integer> bloodDatas = null;
        @Override
        protected Void doInBackground(Long... params) {
            // Mode 2 selects the month query for the "tiredValue" column; the integer list comes
            // from the month variant.
            taskModels=DataUtilsManager.getDateOnDay(params[0],"tiredValue",2);
            bloodDatas =DataUtilsManager.getAMMshowForMonth(params[0],"tiredValue");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels,bloodDatas);
            super.onPostExecute(aVoid);
        }
    }

    private void updateUI(List<DBModel> models, List<Integer> bloodDatas) {
        // mChart is null after unbind, so a late task stops here.
        if(mChart==null)
            return;
        // Records are regrouped per day of the month before the chart sees them.
        mChart.setData(barChart3s.getDataSet(5, DataUtilsManager.getEveryDayForMonthLists(models)));
        mChart.invalidate();
        // With no records, the texts fall back to "--", the tip string and the default health
        // detail.
        if(models==null||models.size()==0)
        {
            tv_average_tired.setText("--");
            tv_highest_tired.setText("--");
            tv_lowest_tired.setText("--");
            heart_rate_state.setText(getString(R.string.blood_tip_state));
            TextShowUtils.initHealthDeatail(getActivity(), tv_health_detail);
            return;
        }
        TextShowUtils.setTextShowToBloodPressure(2, tv_average_tired,
                tv_highest_tired, tv_lowest_tired, bloodDatas);
        // Element 0 of the integer list sets the state, so the list must not be empty or get
        // throws.
        TextShowUtils.initTiredState(getActivity(), bloodDatas.get(0), heart_rate_state, tv_health_detail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so late tasks stop at the mChart check.
        unbinder.unbind();
    }
}
