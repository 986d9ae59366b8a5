/*
 * Shows one week of sleep data: a scrollable week timeline triggers background database reads, and
 * the results fill a bar chart and a row of averaged sleep figures. onViewCreated binds the views,
 * builds the timeline and configures the chart. Each timeline scroll starts a ReadDbTask, which
 * loads SleepWeekModel rows off the main thread and then, back on the main thread, stores the
 * selected time and calls updateUI. updateUI hands the rows to setData for the chart and computes
 * averages for the text views. The ButterKnife bindings are nulled in onDestroyView, so updateUI
 * checks mChart before touching any view.
 */
package com.tormeria.smartband.ui.fragment.sleep;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.WeekAxisValueFormatter;
import com.tormeria.smartband.barcharformatter.XYMarkerView;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.SleepChartModel;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepWeekFragment extends Fragment {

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
    @BindView(R.id.chart)
    BarChart mChart;
    /**
     * Set in onAttach and used for resources, the window manager, the axis formatter, the marker
     * and database reads, so all of those need the fragment attached.
     */
    private Activity context;
    /**
     * Time chosen on the timeline for the week being shown, written only in
     * ReadDbTask.onPostExecute and compared with the current time in updateUI to pick the
     * averaging divisor.
     */
    private long time;

    @BindView(R.id.timeline)
    TimelineView time_line_view;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Time Line View
     */
    private ArrayList<String> weeklist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied; the views are
        // bound later in onViewCreated.
        View root = inflater.inflate(R.layout.fragment_sleep_week, null);
        return root;
    }

    Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because initTimelineViewDate and all the chart setup below use bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        initTimelineViewDate();

        mChart.setDescription("");

        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);
        final YAxis YAxis_Right = mChart.getAxisRight();
        YAxis_Right.setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);

        // if more than 60 entries, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.animateY(700);
        mChart.getLegend().setEnabled(false);

        mChart.setNoDataText(context.getResources().getString(R.string.not_available_data));

        mChart.setNoDataTextColor(Color.rgb(255, 255, 255));

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.rgb(255, 255, 255));
        xAxis.setAxisLineColor(Color.rgb(204, 204, 204));
        xAxis.setTextSize(10);
        xAxis.setValueFormatter(new WeekAxisValueFormatter(context));
        // With entries placed at x = 1 to 7.5 for seven days (see setData), the range 0 to 8
        // leaves a margin on both sides.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(8);

        mChart.getAxisLeft().setAxisMinimum(0);
        mChart.getLegend().setEnabled(false);

        mv = new XYMarkerView(context, R.drawable.step_barchardialog, 1);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);
    }

    private void initTimelineViewDate() {
        // The cast requires the returned list to actually be an ArrayList.
        weeklist = (ArrayList<String>) DateUtils.getWeekTimeData(getActivity());
        time_line_view.setParameter(1, weeklist, context.getWindowManager().getDefaultDisplay().getWidth(), 3, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                // Each scroll starts a separate task; execute() uses AsyncTask's default serial
                // executor, so tasks run one after another and the most recently chosen week is
                // applied last.
                new ReadDbTask().execute(time);
            }
        });
    }


    /**
     * Reading from database
     * ASyncTask
     */

    private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {

        /**
         * Replaced in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the main thread.
         */
        List<SleepWeekModel> list = new ArrayList<>();
        private long time;

        @Override
        protected Integer doInBackground(Long... durations) {
            // Kept by this task for the comparison in updateUI, and handed to the fragment in
            // onPostExecute on the main thread.
            time = durations[0];
            // updateUI accepts a null result here and shows dashes for it.
            list = DataUtilsManager.getSleepWeekDate(context, durations[0]);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer status) {
            // Copied on the main thread, so updateUI sees the time that matches the list it
            // receives.
            SleepWeekFragment.this.time = time;
            updateUI(list);
            super.onPostExecute(status);
        }

    }

    /**
     * Redraws the chart and fills the text views with per-day averages, or with dashes when there
     * is no data; it may run after the view is gone, hence the null check.
     */
    private void updateUI(List<SleepWeekModel> listAll) {
        if (mChart == null) {
            // Views are not bound
            return;
        }

        if (listAll != null) {
            Log.i("ygz", "models.size()" + listAll.size() + " ==" + listAll.toString());
            setData(listAll);
        }
        // Runs even for a null list, so the chart is redrawn in every case.
        mChart.invalidate();
        if (listAll != null && listAll.size() != 0) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            // Calendar numbers Sunday as 1 through Saturday as 7. For the current week this gives
            // the number of days elapsed so far, counting Sunday as the first day.
            int index = calendar.get(Calendar.DAY_OF_WEEK);
            long sleepTime = 0;
            long shadowSleepTime = 0;
            long deepSleepTime = 0;
            int waveupTimes = 0;
            // Sums every row, including days whose values are zero.
            for (SleepWeekModel llTgl : listAll) {
                sleepTime = sleepTime + llTgl.getSleep_time();
                shadowSleepTime = shadowSleepTime + llTgl.getShadow_sleep_time();
                deepSleepTime = deepSleepTime + llTgl.getDeep_sleep_time();
                waveupTimes = waveupTimes + llTgl.getWakeup_times();
            }

            // kong is set to 0 in onResume, so with that value this holds for every non-empty
            // list.
            if (!(listAll.size() - kong == 0)) {
                // Only the first five characters, the "MM.dd" part of the pattern, are compared,
                // so this branch runs when the selected time falls on today's month and day.
                if (myFmt.format(System.currentTimeMillis()).substring(0, 5).equals(myFmt.format(time).substring(0, 5))) {
                    // Long division by the elapsed day count, with values treated as minutes.
                    // Example: deep sleep totalling 1500 on a Tuesday (index 3) gives 500, shown
                    // as 8 h and 20 min; 5 wakeups give "1.7".
                    tv_wakeup_times.setText(String.format("%.1f", (float) waveupTimes / index));
                    tv_shallow_sleep_minute.setText(String.valueOf((int) (shadowSleepTime / index % 60)));
                    tv_shallow_sleep_hour.setText(String.valueOf((int) (shadowSleepTime / index / 60)));
                    tv_deep_sleep_minute.setText(String.valueOf((int) (deepSleepTime / index % 60)));
                    tv_deep_sleep_hour.setText(String.valueOf((int) (deepSleepTime / index / 60)));
                    sleep_total_minute.setText(String.valueOf((int) (sleepTime / index % 60)));
                    tv_sleep_total_hour.setText(String.valueOf((int) (sleepTime / index / 60)));
                } else {
                    // For other weeks each row counts as one day, so seven rows divide each total
                    // by 7.
                    tv_wakeup_times.setText(String.format("%.1f", (float) waveupTimes / listAll.size()));
                    tv_shallow_sleep_minute.setText(String.valueOf((int) (shadowSleepTime / listAll.size() % 60)));
                    tv_shallow_sleep_hour.setText(String.valueOf((int) (shadowSleepTime / listAll.size() / 60)));
                    tv_deep_sleep_minute.setText(String.valueOf((int) (deepSleepTime / listAll.size() % 60)));
                    tv_deep_sleep_hour.setText(String.valueOf((int) (deepSleepTime / listAll.size() / 60)));
                    sleep_total_minute.setText(String.valueOf((int) (sleepTime / listAll.size() % 60)));
                    tv_sleep_total_hour.setText(String.valueOf((int) (sleepTime / listAll.size() / 60)));
                }

            }

        }else {
            // Reached for a null or empty list.
            tv_wakeup_times.setText("--");
            tv_shallow_sleep_minute.setText("--");
            tv_shallow_sleep_hour.setText("--");
            tv_deep_sleep_minute.setText("--");
            tv_deep_sleep_hour.setText("--");
            sleep_total_minute.setText("--");
            tv_sleep_total_hour.setText("--");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; updateUI relies on this when it checks mChart.
        unbinder.unbind();
    }

    List<SleepChartModel> listAll = null;
    List<List<SleepChartModel>> listAll2 = new ArrayList<List<SleepChartModel>>();

    /**
     * Only its "MM.dd" prefix is used, in updateUI, which runs on the main thread.
     */
    SimpleDateFormat myFmt = new SimpleDateFormat("MM.dd HH:mm:ss");

    /**
     * Builds one data set with two bars per day: deep sleep and then shallow sleep.
     */
    private void setData(final List<SleepWeekModel> sleeplist) {
        if (sleeplist.size() > 0) {

            ArrayList<BarEntry> values = new ArrayList<>();

            int k = 0;
            for (int m = 0; m < sleeplist.size(); m++) {
                k++;
                float val = k;
                // Day k gets deep sleep at x = k and shallow sleep at k + 0.5. With a bar width of
                // 0.5, the two bars sit side by side; for example, day 1 uses x = 1 and 1.5.
                values.add(new BarEntry(val, sleeplist.get(m).getDeep_sleep_time()));
                values.add(new BarEntry(val + 0.5f, sleeplist.get(m).getShadow_sleep_time()));
            }

            BarDataSet set1;

            // Reuses the existing data set so its colours and settings are kept; both notify calls
            // are needed for the chart to recompute its bounds from the new values.
            if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();

            } else {
                set1 = new BarDataSet(values, "");

                // Colours are applied to entries in turn, and entries alternate deep/shallow, so
                // each kind keeps its own colour.
                set1.setColors(new int[]{Color.parseColor("#12C2FF"), Color.parseColor("#C0DDFF")});
                set1.setHighLightColor(Color.parseColor("#263238"));

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                set1.setDrawValues(false);
                BarData data = new BarData(dataSets);
                data.setBarWidth(0.5f);

                mChart.setData(data);
            }
        } else if (sleeplist.size() == 0) {
            // Removes the old data so the chart shows its no-data text.
            mChart.clear();
        }
        mChart.invalidate();
    }

    MarkerView mv = null;

    private int kong = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Resets the count that updateUI compares the list size against.
        kong = 0;
    }

}
