/*
 * Shows heart rate readings for one month as a bar chart, with average, highest and lowest values
 * and a state text, for a month picked on a scrollable timeline. After ButterKnife fills the view
 * fields, onViewCreated wraps the chart in BarChart3s and gives the timeline the month list and a
 * scroll listener. Each scroll position logs the time and starts a ReadDbTask, which loads records
 * and summary values in the background and passes them to updateUI on the main thread.
 * onDestroyView nulls the bound views, so updateUI checks the chart before touching anything.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HeartRateMonthFragment extends BaseFragment {

    /**
     * Created with 2, the value this fragment also passes to the timeline and to getDateOnDay; the
     * day and week fragments use 0 and 1.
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
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Activity stored in onAttach; used here to read the screen width in pixels for the timeline.
     */
    private Activity content;

    private ArrayList<String> monthDatas;

    private static final String TAG = "HeartRateMonthFragment";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so layout attributes on the layout's root element are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_heart_rate_month, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to come before the BarChart3s and timeline setup, because both read the view fields
        // it assigns.
        unbinder = ButterKnife.bind(this, view);
        barChart3s = new BarChart3s(mChart, getActivity(), 2);
        initTimelineViewDate();
    }

    /**
     * Used on the main thread in the scroll listener to log each reported position; DateFormat
     * accepts the Long and treats it as milliseconds since the epoch in the default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private void initTimelineViewDate() {
        monthDatas = (ArrayList) DateUtils.getMonthTimeData(mContext);
        // The timeline gets mode 2, the month labels, the screen width and the factor 5.0f, and
        // calls back with a time value for each position.
        time_line_view.setParameter(2, monthDatas, content.getWindowManager().getDefaultDisplay().getWidth(), 5.0f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                // Each callback needs its own task because an AsyncTask runs only once; tasks
                // started with execute run one at a time, in order.
                new ReadDbTask().execute(time);
                Log.i("time", "time :" + format.format(time));
            }
        });
    }

    // Loads the month's heart rate records and summary values off the UI thread
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {

        /**
         * Filled in doInBackground and read in onPostExecute; AsyncTask makes the background
         * writes visible to the main thread.
         */
        List<DBModel> taskModels = null;
        List<Integer> bloodDatas = null;


        @Override
        protected Void doInBackground(Long... params) {
            taskModels = DataUtilsManager.getDateOnDay(params[0], "heartRate", 2);
            // Month summary list: the whole list feeds the three value texts, and its first
            // element decides the state text.
            bloodDatas = DataUtilsManager.getAMMshowForMonth(params[0], "heartRate");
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
    private void updateUI(List<DBModel> models, List<Integer> bloodDatas) {
        // A task can complete after unbind has set the views to null; the update is skipped then.
        if (mChart == null) {
            return;
        }
        // Runs before the empty check, so the chart gets new data even when the month has no
        // records.
        mChart.setData(barChart3s.getDataSet(2, models));
        mChart.invalidate();

        // For a null or empty record list, placeholders "--" and the blood_tip_state text are
        // shown, the detail text is reset, and bloodDatas is not read.
        if (models == null || models.size() == 0) {
            tv_average_heart_rate_value.setText("--");
            tv_highest_heart_rate_value.setText("--");
            tv_lowest_heart_rate_value.setText("--");
            tv_heart_rate_state.setText(getString(R.string.blood_tip_state));
            TextShowUtils.initHealthDeatail(getActivity(), tv_health_detail);
            return;
        }

        // Views are passed as average, highest, lowest, together with the summary list.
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
        // After this, updateUI sees mChart as null; calling unbind twice would throw.
        unbinder.unbind();
    }

}
