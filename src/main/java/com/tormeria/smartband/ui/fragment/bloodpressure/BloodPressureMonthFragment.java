/*
 * Shows one month of blood-pressure readings as a bar chart with average, highest and lowest
 * values and a health-state text. A TimelineView built from DateUtils month labels reports the
 * chosen date; each report starts a ReadDbTask that reads rows and a monthly summary from
 * DataUtilsManager on a worker thread. updateUI then runs on the main thread, building per-day
 * chart data and filling the text views. Mode 2 is passed to the chart helper, the timeline and
 * the row query.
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

public class BloodPressureMonthFragment extends BaseFragment {

    private static final String TAG = "BloodPressureWeekFragment";
    /**
     * The view fields below are filled by ButterKnife and set back to null by unbind in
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
     * Month labels from DateUtils.getMonthTimeData, used as the timeline's entries; the cast
     * requires an ArrayList.
     */
    private ArrayList<String> monthDatas;
    /**
     * Host activity from onAttach, read only for the display width.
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
        View view = inflater.inflate(R.layout.fragment_blood_pressure_month, null);
        // The Unbinder from this bind is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Needs mChart already bound, and must exist before any scroll callback reaches updateUI.
        barChart3s = new BarChart3s(mChart,getActivity(), 2);
        initTimelineViewDate();
    }

    private void initTimelineViewDate() {
        monthDatas = (ArrayList<String>)DateUtils.getMonthTimeData(mContext);
        // Mode 2 with the month labels and screen width in pixels; every reported date starts its
        // own ReadDbTask.
        time_line_view.setParameter(2, monthDatas, content.getWindowManager().getDefaultDisplay().getWidth(), 5f, new TimelineView.ScrollListener() {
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
            // Rows for the chosen month feed the chart; getAMMshowForMonth gives the summary list
            // for the text views.
            taskModels = DataUtilsManager.getDateOnDay(params[0], "bloodPressure_high", 2);
            bloodDatas = DataUtilsManager.getAMMshowForMonth(params[0],"bloodPressure_high");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels, bloodDatas);
            super.onPostExecute(aVoid);

        }
    }


    private void updateUI(List<DBModel> modes,List<Integer> bloodDatas) {
        // Skips all work when the task finishes after the views were unbound.
        if(mChart == null) {
            return;
        }
        // Rows are grouped per day of the month for the chart, which is reset even when there are
        // no rows.
        mChart.setData(barChart3s.getDataSet(4,DataUtilsManager.getEveryDayForMonthLists(modes)));
        // Bar width of 0.5 x-axis units is set only when the chart holds data.
        if(mChart.getBarData() != null) {
            mChart.getBarData().setBarWidth(0.5f);
        }
        mChart.invalidate();
        // No rows: average shows "--/--", highest and lowest show "--", and the default tip
        // strings are shown.
        if(modes == null || modes.size() == 0) {
            tv_average_blood_pressure.setText("--/--");
            tv_highest_blood_pressure.setText("--");
            tv_lowest_blood_pressure.setText("--");
            blood_pressure_state.setText(getString(R.string.blood_tip_state));
            tv_health_detail.setText("　　"+ getString(R.string.bloodpressure_tip));
        } else {
            // When rows exist, bloodDatas must be non-null with at least three entries, since
            // index 1 and 2 are read.
            TextShowUtils.setTextShowToBloodPressure(4, tv_average_blood_pressure,
                    tv_highest_blood_pressure, tv_lowest_blood_pressure, bloodDatas);
            TextShowUtils.iniBloodPressure(getActivity(), bloodDatas.get(1),bloodDatas.get(2),blood_pressure_state,tv_health_detail);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding kept in onCreateView, nulling the view fields.
        unbinder.unbind();
    }
}
