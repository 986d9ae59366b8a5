/*
 * Shows one day of blood-pressure readings as a bar chart plus average, highest and lowest values
 * and a health-state text. A TimelineView built from DateUtils day labels reports the chosen date
 * through its scroll listener. Each report starts a ReadDbTask that queries DataUtilsManager off
 * the main thread, then hands the rows and a summary list to updateUI on the main thread. Mode 0
 * is passed to the chart helper, the timeline and the row query alike.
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

public class BloodPressureDayFragment extends BaseFragment {
    private static final String TAG = "BloodPressureDayFragment";
    /**
     * The view fields below are filled by ButterKnife.bind in onViewCreated and set back to null
     * by unbind in onDestroyView, so they hold views only between those two calls.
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
     * Day labels from DateUtils.getDayTimeData, used as the timeline's entries; the cast requires
     * that call to return an ArrayList.
     */
    private ArrayList<String> daylist;
    /**
     * Host activity stored in onAttach; read only for the display width passed to the timeline.
     */
    private Activity content;

    Unbinder unbinder;
    /**
     * Built once mChart is bound; its getDataSet supplies the chart data in updateUI.
     */
    private BarChart3s barChart3s;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.content = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blood_pressure_day, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Created after bind because it receives mChart, and before the timeline is set up so it
        // exists before any scroll callback reaches updateUI.
        barChart3s = new BarChart3s(mChart,getActivity(), 0);
        initTimelineViewDate();
    }


    private void initTimelineViewDate() {
        daylist = (ArrayList<String>)DateUtils.getDayTimeData(mContext);
        // The timeline receives mode 0, the labels and the screen width in pixels; every date it
        // reports starts a separate ReadDbTask, so several queries may run while the user scrolls.
        time_line_view.setParameter(0, daylist, content.getWindowManager().getDefaultDisplay().getWidth(), 5f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long date) {
                new ReadDbTask().execute(date);
            }
        });
    }

    private class ReadDbTask extends AsyncTask<Long,Void,Void> {

        /**
         * Task fields let doInBackground fill the lists on a worker thread and onPostExecute read
         * them on the main thread.
         */
        List<DBModel> taskModels = null;
        List<Integer> bloodDatas = null;
        @Override
        protected Void doInBackground(Long... params) {
            // Rows for the date in mode 0 feed the chart; the second list feeds the text views.
            taskModels = DataUtilsManager.getDateOnDay(params[0], "bloodPressure_high", 0);
            bloodDatas = DataUtilsManager.getAMMshowForDay(params[0],"bloodPressure_high");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels, bloodDatas);
            super.onPostExecute(aVoid);

        }
    }

    private void updateUI(List<DBModel> modes,List<Integer> bloodDatas) {
        // A task can finish after onDestroyView has nulled mChart; returning here skips writing
        // into views that are gone.
        if(mChart == null) {
            return;
        }
        // The chart is reset before the empty check, so a date without rows still replaces the
        // bars drawn for the previous date.
        mChart.setData(barChart3s.getDataSet(4,DataUtilsManager.getEveryHourForLists(modes)));
        if(mChart.getBarData() != null) {
            mChart.getBarData().setBarWidth(0.5f);
        }
        mChart.invalidate();
        // No rows: the three values show "--/--" and the state and detail views show the default
        // tip strings.
        if(modes == null || modes.size() == 0) {
            tv_average_blood_pressure.setText("--/--");
            tv_highest_blood_pressure.setText("--/--");
            tv_lowest_blood_pressure.setText("--/--");
            blood_pressure_state.setText(getString(R.string.blood_tip_state));
            tv_health_detail.setText("　　"+ getString(R.string.bloodpressure_tip));
        } else {
            // With rows but a null or empty summary, the text views keep what they showed for the
            // previous date; otherwise the summary fills the values and its entries at index 1 and
            // 2 pick the state and detail texts.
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
        unbinder.unbind();
    }
}
