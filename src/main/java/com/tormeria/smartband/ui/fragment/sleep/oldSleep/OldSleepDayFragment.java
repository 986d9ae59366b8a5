/*
 * Shows one day of sleep as a scrollable timeline of days, an hourly bar chart and text fields for
 * total, deep and shallow sleep and wake-ups. Views are bound in onCreateView, then onViewCreated
 * fills the timeline and creates the chart helper. Each timeline scroll starts a ReadDbTask that
 * loads "sleep_time" rows off the main thread and passes them to updateUI on the main thread. The
 * bindings are cleared in onDestroyView, so a read that finishes after that meets null view
 * fields, which updateUI checks before drawing.
 */
package com.tormeria.smartband.ui.fragment.sleep.oldSleep;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import com.tormeria.smartband.utils.ScreenUtils;
import com.tormeria.smartband.utils.TextShowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the value 0 for the timeline, the chart helper and the query alike, where the week screen
 * uses 1 and the month screen 2.
 */
public class OldSleepDayFragment extends BaseFragment {
    @BindView(R.id.timeline_two)
    TimelineView time_line_view;
    //条形图标
    @BindView(R.id.bar_chat)
    BarChart mChart;
    @BindView(R.id.tv_wakeup_times_two)
    TextView tv_wakeup_times;
    @BindView(R.id.tv_shallow_sleep_minute_two)
    TextView tv_shallow_sleep_minute;
    @BindView(R.id.tv_shallow_sleep_hour_two)
    TextView tv_shallow_sleep_hour;
    @BindView(R.id.tv_deep_sleep_minute_two)
    TextView tv_deep_sleep_minute;
    @BindView(R.id.tv_deep_sleep_hour_two)
    TextView tv_deep_sleep_hour;
    @BindView(R.id.sleep_total_minute_two)
    TextView sleep_total_minute;
    @BindView(R.id.tv_sleep_total_hour_two)
    TextView tv_sleep_total_hour;
    @BindView(R.id.tv_xinglai_hour_two)
    TextView tv_wake_up_hour;
    @BindView(R.id.tv_xinglai_minute_two)
    TextView tv_wake_up_minutes;
    @BindView(R.id.tv_zuowangrushui_textview_two)
    TextView tv_yesterday_sleep;
    @BindView(R.id.tv_zuowangrushui_minute_two)
    TextView getTv_yesterday_minutes;
    private static Handler handler = new Handler();
    private BarChart3s barChart3s;
    private ArrayList<String> daylist;
    Unbinder unbinder;
    private String TAG = OldSleepDayFragment.class.getSimpleName();
    /**
     * Activity kept from onAttach and used to read the screen size for the timeline.
     */
    private Activity context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sleep_day_fragment_weike_layout, null);
        // Fills every @BindView field; the Unbinder it returns must be kept so onDestroyView can
        // release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTimelineViewDate();
        // The helper wraps mChart, so it can only be built here, after binding has set mChart.
        barChart3s = new BarChart3s(mChart, getActivity(), 0);
    }

    private void initTimelineViewDate() {
        daylist = (ArrayList<String>) DateUtils.getDayTimeData(mContext);
        // Element 0 of the returned array is taken as the screen width in pixels.
        int[] width_hight = ScreenUtils.getDeviceInfo(context);
        int width = width_hight[0];
        time_line_view.setParameter(0, daylist, width, 5, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                // An AsyncTask instance can run only once, so each scroll position gets a fresh
                // task; results reach updateUI in the order the tasks finish.
                ReadDbTask task = new ReadDbTask();
                task.execute(time);
            }
        });

    }

    //对日数据库进行读的操作
    private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {
        /**
         * Written by doInBackground on a worker thread and read in onPostExecute; AsyncTask makes
         * the write visible to the main thread.
         */
        List<DBModel> models = null;

        @Override
        protected Integer doInBackground(Long... times) {
            // Only the first vararg is read, the time the timeline was scrolled to.
            models = DataUtilsManager.getDateOnDay(times[0], "sleep_time", 0);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the main thread, where the chart and text views may be
            // changed.
            updateUI(models);
            super.onPostExecute(result);
        }
    }

    /*
    * 数据库读取完毕后更新UI
    * */
    private void updateUI(List<DBModel> stepModels) {
        // mChart is null once onDestroyView has unbound the views, so a late result is dropped
        // here.
        if (mChart == null) {
            return;
        }
        // The day's rows are regrouped into per-hour values, which barChart3s turns into the
        // chart's data set.
        mChart.setData(barChart3s.getDataSet(1, DataUtilsManager.getEveryHourForListsStep(stepModels, "sleep_time")));
        // getBarData can be null, so the bar width is set only when data was attached.
        if (mChart.getBarData() != null)
            mChart.getBarData().setBarWidth(0.5f);
        mChart.invalidate();
        // The day screen passes the raw rows with flag 0, while week and month pass regrouped
        // lists with flag 1.
        if (stepModels != null && stepModels.size() != 0) {
            TextShowUtils.setTextShowToSleep(0, stepModels, tv_sleep_total_hour, sleep_total_minute, tv_deep_sleep_hour,
                    tv_deep_sleep_minute, tv_shallow_sleep_hour, tv_shallow_sleep_minute, tv_wakeup_times);
        } else {
            // With no rows all eleven fields show dashes, including the wake-up and yesterday
            // fields that the populated branch does not pass to setTextShowToSleep.
            tv_wakeup_times.setText("--");
            tv_shallow_sleep_minute.setText("--");
            tv_shallow_sleep_hour.setText("--");
            tv_deep_sleep_minute.setText("--");
            tv_deep_sleep_hour.setText("--");
            sleep_total_minute.setText("--");
            tv_sleep_total_hour.setText("--");
            tv_wake_up_hour.setText("--");
            tv_wake_up_minutes.setText("--");
            tv_yesterday_sleep.setText("--");
            getTv_yesterday_minutes.setText("--");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling it a second time would throw.
        unbinder.unbind();
    }
}
