/*
 * Shows one week of blood-pressure readings as a bar chart plus average, highest and lowest values
 * and a health-state text. A TimelineView built from DateUtils week labels reports the chosen
 * date, and each report starts a ReadDbTask that loads rows and a weekly summary from
 * DataUtilsManager off the main thread. updateUI then builds per-day chart data and fills the text
 * views on the main thread. Mode 1 is passed to the chart helper, the timeline and the row query.
 */
package com.tormeria.smartband.ui.fragment.bloodpressure;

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

public class BloodPressureWeekFragment extends BaseFragment {
    private static final String TAG = "BloodPressureWeekFragment";
    /**
     * The view fields below are valid between ButterKnife.bind in onViewCreated and unbind in
     * onDestroyView.
     */
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    @BindView(R.id.tv_average_blood_pressure)
    TextView tv_average_blood_pressure;
    @BindView(R.id.tv_highest_blood_pressure)
    TextView tv_highest_blood_pressure;
    @BindView(R.id.tv_lowest_blood_pressure)
    TextView tv_lowest_blood_pressure;
    @BindView(R.id.blood_pressure_state)
    TextView blood_pressure_state;
    @BindView(R.id.tv_health_detail)
    TextView tv_health_detail;
    /**
     * Week labels from DateUtils.getWeekTimeData, used as the timeline's entries; the cast
     * requires an ArrayList.
     */
    private ArrayList<String> weekDatas;
    /**
     * Host activity kept from onAttach for the display width.
     */
    private Activity content;

    Unbinder unbinder;
    private BarChart3s barChart3s;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.content = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blood_pressure_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Built after bind, since it takes mChart, and before the timeline can trigger updateUI.
        barChart3s = new BarChart3s(mChart,getActivity(), 1);
        initTimelineViewDate();
    }

    private void initTimelineViewDate() {
        weekDatas = (ArrayList<String>)DateUtils.getWeekTimeData(mContext);
        // Mode 1, the week labels, the screen width in pixels and 3f go to the timeline; every
        // reported date starts a new ReadDbTask.
        time_line_view.setParameter(1, weekDatas, content.getWindowManager().getDefaultDisplay().getWidth(), 3f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long date) {
                new ReadDbTask().execute(date);
            }
        });

    }

    private class ReadDbTask extends AsyncTask<Long,Void,Void> {

        List<DBModel> taskModels = null;
        List<Integer> bloodDatas = null;
        @Override
        protected Void doInBackground(Long... params) {
            // Rows for the chosen week feed the chart; the weekly summary list feeds the text
            // views.
            taskModels = DataUtilsManager.getDateOnDay(params[0], "bloodPressure_high", 1);
            bloodDatas = DataUtilsManager.getAMMshowForWeek(params[0],"bloodPressure_high");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels, bloodDatas);
            super.onPostExecute(aVoid);

        }
    }

    private void updateUI(List<DBModel> modes,List<Integer> bloodDatas) {
        // mChart is null once onDestroyView has unbound the views, so a late task stops here.
        if(mChart == null) {
            return;
        }
        // Rows are grouped per day of the week; the chart is reset before the empty check, so an
        // empty week replaces earlier bars.
        mChart.setData(barChart3s.getDataSet(4,DataUtilsManager.getEveryDayForWeekLists(modes)));
        if(mChart.getBarData() != null) {
            mChart.getBarData().setBarWidth(0.5f);
        }
        mChart.invalidate();
        // No rows: average shows "--/--", highest and lowest show "--", with the default tip
        // strings.
        if(modes == null || modes.size() == 0) {
            tv_average_blood_pressure.setText("--/--");
            tv_highest_blood_pressure.setText("--");
            tv_lowest_blood_pressure.setText("--");
            blood_pressure_state.setText(getString(R.string.blood_tip_state));
            tv_health_detail.setText("　　"+ getString(R.string.bloodpressure_tip));
        } else {
            // A null or empty summary leaves the texts from the previous week; otherwise index 1
            // and 2 of the summary choose the state and detail texts.
            if(bloodDatas != null && bloodDatas.size() != 0) {
                TextShowUtils.setTextShowToBloodPressure(4, tv_average_blood_pressure,
                        tv_highest_blood_pressure, tv_lowest_blood_pressure, bloodDatas);
                TextShowUtils.iniBloodPressure(getActivity(), bloodDatas.get(1), bloodDatas.get(2), blood_pressure_state, tv_health_detail);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which stops any task that finishes later.
        unbinder.unbind();
    }
}
