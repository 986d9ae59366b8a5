/*
 * Sets up a horizontal bar chart with no axes, legend or zoom, then fills a day timeline; each
 * time the timeline reports a time, a ReadDbTask starts for it. The task picks the device address,
 * loads that device's sleep records, keeps those inside the night window and turns them into
 * segments with DataUtilsManager.handleSleepData. onPostExecute passes the segments to updateUI,
 * which sorts them by start, colours one bar per segment by type, adds up the minutes and shows
 * the span from the first start to the last end. Views are touched only on the main thread; the
 * task only reads.
 */
package com.tormeria.smartband.ui.fragment.sleep;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.SleepChartModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Day view of the new sleep set: the timeline picks a day, and the night that ends on it (sleep
 * records starting from 21:00 the evening before up to 09:00, the window of the home card and of
 * the month view's days) is shown as one bar per segment in time order, with the totals.
 */
public class SleepDayFragment extends Fragment {

    @BindView(R.id.timeline)
    TimelineView time_line_view;
    @BindView(R.id.chart1)
    HorizontalBarChart mChart;
    @BindView(R.id.tv_wakeup_times)
    TextView tv_wakeup_times;
    @BindView(R.id.tv_shallow_sleep_minute)
    TextView tv_shallow_sleep_minute;
    @BindView(R.id.tv_shallow_sleep_hour)
    TextView tv_shallow_sleep_hour;
    @BindView(R.id.tv_deep_sleep_minute)
    TextView tv_deep_sleep_minute;
    @BindView(R.id.tv_deep_sleep_hour)
    TextView tv_deep_sleep_hour;
    @BindView(R.id.sleep_total_minute)
    TextView sleep_total_minute;
    @BindView(R.id.tv_sleep_total_hour)
    TextView tv_sleep_total_hour;
    @BindView(R.id.tv_time_duration)
    TextView tv_time_duration;

    /**
     * One hour in milliseconds, used for the window bounds.
     */
    private static final long HOUR = 3600000L;

    private Activity context;
    /**
     * The days handed to the timeline as its source list.
     */
    private ArrayList<String> daylist;
    Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept while attached, for resources, preferences and the display width.
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sleep_day, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Released in onDestroyView, which nulls the bound views that updateUI checks.
        unbinder = ButterKnife.bind(this, view);

        mChart.setDescription("");
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisLeft().setAxisMinimum(0);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.getLegend().setEnabled(false);
        // The chart shows this text after updateUI clears it for a night with no records.
        mChart.setNoDataText(context.getResources().getString(R.string.not_available_data));
        mChart.setNoDataTextColor(Color.rgb(255, 255, 255));
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);

        initTimelineViewDate();
    }

    private void initTimelineViewDate() {
        daylist = (ArrayList<String>) DateUtils.getDayTimeData(context);
        // Every time the timeline reports a time, a new task is started to read that night.
        time_line_view.setParameter(0, daylist, context.getWindowManager().getDefaultDisplay().getWidth(), 5, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                new ReadDbTask().execute(time);
            }
        });
    }

    /** Reads the night that ends on the chosen day, off the main thread. */
    private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {

        /**
         * Starts empty and is replaced in the background; it is read only in onPostExecute, after
         * doInBackground has finished.
         */
        List<SleepChartModel> segments = new ArrayList<>();

        @Override
        protected Integer doInBackground(Long... params) {
            long day = params[0];
            // The address chosen for viewing data wins, the bound band's address is the fallback,
            // and the result is empty when neither is stored.
            String deviceAddress = SPUtils.getString(context, "device_address_getdata", "");
            if ("".equals(deviceAddress)) {
                deviceAddress = SPUtils.getString(context, "DEVICE_ADDRESS", "");
            }
            List<SleepModel> all = DataUtilsManager.getSleepDate(deviceAddress);
            List<SleepModel> night = new ArrayList<>();
            if (all != null) {
                for (SleepModel model : all) {
                    long start = model.getStartTimeInMillis();
                    // With day at that day's midnight, the bounds are 21:00 the evening before and
                    // 09:00, both inclusive. A record starting at 22:30 is 1.5 h before midnight
                    // and is kept; one starting at 20:00 is 4 h before and is dropped.
                    if (start >= day - 3 * HOUR && start <= day + 9 * HOUR) {
                        night.add(model);
                    }
                }
            }
            // Called even for an empty night, so updateUI is what decides how an empty result
            // looks.
            segments = DataUtilsManager.handleSleepData(night);
            // The return value is unused; the segments travel back in the field.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            updateUI(segments);
            super.onPostExecute(result);
        }
    }

    private void updateUI(List<SleepChartModel> segments) {
        // A task can finish after onDestroyView has unbound the views.
        if (mChart == null) {
            return;
        }
        if (segments == null || segments.size() == 0) {
            mChart.clear();
            tv_wakeup_times.setText("--");
            tv_shallow_sleep_minute.setText("--");
            tv_shallow_sleep_hour.setText("--");
            tv_deep_sleep_minute.setText("--");
            tv_deep_sleep_hour.setText("--");
            sleep_total_minute.setText("--");
            tv_sleep_total_hour.setText("--");
            tv_time_duration.setText("--");
            return;
        }
        // Sorts a copy, so the list passed in keeps its order.
        List<SleepChartModel> ordered = new ArrayList<>(segments);
        Collections.sort(ordered, new Comparator<SleepChartModel>() {
            @Override
            public int compare(SleepChartModel o1, SleepChartModel o2) {
                return Long.compare(o1.getStartTime(), o2.getStartTime());
            }
        });
        long sleepTime = 0;
        long shallowSleepTime = 0;
        long deepSleepTime = 0;
        int wakeupTimes = 0;
        ArrayList<BarEntry> values = new ArrayList<>();
        // One colour per bar, in the same order as values, so bar i gets colors[i].
        int[] colors = new int[ordered.size()];
        for (int i = 0; i < ordered.size(); i++) {
            SleepChartModel segment = ordered.get(i);
            // 类型 0: 清醒, 1: 浅睡, 2: 深睡
            if (segment.getType() == 1 || segment.getType() == 2) {
                // Only shallow and deep segments count toward total sleep.
                sleepTime += segment.getDuration();
                if (segment.getType() == 1) {
                    shallowSleepTime += segment.getDuration();
                    colors[i] = Color.parseColor("#C0DDFF");
                } else {
                    deepSleepTime += segment.getDuration();
                    colors[i] = Color.parseColor("#12C2FF");
                }
            } else {
                // Any type other than 0, 1 or 2 is drawn in the awake colour but is not counted as
                // a wakeup.
                if (segment.getType() == 0) {
                    wakeupTimes++;
                }
                colors[i] = Color.parseColor("#FFC75F");
            }
            // Bars sit at x = 1, 2, 3 … in time order, each as long as its segment; three segments
            // give bars at 1, 2 and 3.
            values.add(new BarEntry(i + 1, segment.getDuration()));
        }

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setColors(colors);
        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.8f);
        mChart.setData(data);
        mChart.animateY(700);
        mChart.invalidate();

        tv_wakeup_times.setText(String.valueOf(wakeupTimes));
        // Durations are split as minutes: 135 shallow minutes show as 2 and 15.
        tv_shallow_sleep_hour.setText(String.valueOf(shallowSleepTime / 60));
        tv_shallow_sleep_minute.setText(String.valueOf(shallowSleepTime % 60));
        tv_deep_sleep_hour.setText(String.valueOf(deepSleepTime / 60));
        tv_deep_sleep_minute.setText(String.valueOf(deepSleepTime % 60));
        tv_sleep_total_hour.setText(String.valueOf(sleepTime / 60));
        sleep_total_minute.setText(String.valueOf(sleepTime % 60));

        // A segment can end after one that starts later, so the span's end is the largest end time
        // rather than the last segment's end.
        long end = ordered.get(0).getEndTime();
        for (SleepChartModel segment : ordered) {
            end = Math.max(end, segment.getEndTime());
        }
        tv_time_duration.setText(DateUtils.formatTime(ordered.get(0).getStartTime(), "HH:mm")
                + "-" + DateUtils.formatTime(end, "HH:mm"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a task still running then meets the null check in updateUI.
        unbinder.unbind();
    }
}
