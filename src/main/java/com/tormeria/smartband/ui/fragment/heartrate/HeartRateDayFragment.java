/*
 * Shows heart rate readings for one day as a bar chart, with average, highest and lowest values
 * and a state text, for a day picked on a scrollable timeline. Once the view exists, ButterKnife
 * fills the view fields, a BarChart3s helper wraps the chart, and the timeline gets the day list
 * and a scroll listener. Each scroll position starts a ReadDbTask, which queries DataUtilsManager
 * in the background and hands both lists to updateUI on the main thread. onDestroyView nulls the
 * view fields again, which is why updateUI checks the chart first.
 */
package com.tormeria.smartband.ui.fragment.heartrate;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

public class HeartRateDayFragment extends BaseFragment {


    /**
     * Builds chart data from the records; it is created with 0, the same value this fragment
     * passes to the timeline and to getDateOnDay, while the week and month fragments use 1 and 2.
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
    TextView heart_rate_state;
    @BindView(R.id.tv_health_detail)
    TextView tv_health_detail;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView; unbinding sets all seven bound view
     * fields back to null.
     */
    Unbinder unbinder;

    /**
     * Activity kept from onAttach; here it is used to read the screen width for the timeline.
     */
    private Activity content;

    private ArrayList<String> daylist;
    private static final String TAG = "HeartRateDayFragment";


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the layout's root element are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_heart_rate_day, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before BarChart3s is built and the timeline is set up, because both read the
        // bound fields mChart and time_line_view.
        unbinder = ButterKnife.bind(this, view);
        barChart3s = new BarChart3s(mChart, getActivity(), 0);
        initTimelineViewDate();
    }


    private void initTimelineViewDate() {
        daylist = (ArrayList) DateUtils.getDayTimeData(mContext);
        // The timeline gets mode 0, the day labels, the screen width in pixels and the factor 5.0f
        // (the week fragment uses 3.0f); each reported position is a time value for one query.
        time_line_view.setParameter(0, daylist, content.getWindowManager().getDefaultDisplay().getWidth(), 5.0f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                // A new task is needed for every call because an AsyncTask instance can run only
                // once; with execute, tasks run one after another on a single background thread,
                // so results arrive in scroll order.
                new ReadDbTask().execute(time);
            }
        });

    }


    // Loads the day's heart rate records and summary values off the UI thread
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {

        /**
         * Written on the background thread and read in onPostExecute, which AsyncTask runs on the
         * main thread after doInBackground returns.
         */
        List<DBModel> taskModels = null;
        List<Integer> bloodDatas = null;


        @Override
        protected Void doInBackground(Long... params) {
            taskModels = DataUtilsManager.getDateOnDay(params[0], "heartRate", 0);
            // Summary list: all of it feeds the three value texts, and its first element is passed
            // on to initHeartState.
            bloodDatas = DataUtilsManager.getAMMshowForDay(params[0], "heartRate");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels, bloodDatas);
            super.onPostExecute(aVoid);
        }

    }


    private void updateUI(List<DBModel> dbModelList, List<Integer> bloodDatas) {
        // A task can finish after onDestroyView, when unbind has nulled the view fields; this
        // check skips the whole update then.
        if (mChart == null) {
            return;
        }
        /**xy表各点跟新值**/
        Log.e("lq", "models.size()" + dbModelList.size());
        // The chart data is replaced before the empty check, so the chart is updated whether or
        // not records were found.
        mChart.setData(barChart3s.getDataSet(2, dbModelList));
        mChart.invalidate();

        // With no records, the three values show "--", the state shows the blood_tip_state text,
        // TextShowUtils resets the detail text, and bloodDatas is not read.
        if (dbModelList == null || dbModelList.size() == 0) {
            tv_average_heart_rate_value.setText("--");
            tv_highest_heart_rate_value.setText("--");
            tv_lowest_heart_rate_value.setText("--");
            heart_rate_state.setText(getString(R.string.blood_tip_state));
            TextShowUtils.initHealthDeatail(getActivity(), tv_health_detail);
            return;
        }

        // The views go in average, highest, lowest order together with the summary list.
        TextShowUtils.setTextShowToBloodPressure(2,
                tv_average_heart_rate_value,
                tv_highest_heart_rate_value,
                tv_lowest_heart_rate_value,
                bloodDatas);

        TextShowUtils.initHeartState(getActivity(), bloodDatas.get(0), heart_rate_state, tv_health_detail);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a late task finds mChart null in updateUI; a second call would throw,
        // because the binding refuses to unbind twice.
        unbinder.unbind();
    }

}
