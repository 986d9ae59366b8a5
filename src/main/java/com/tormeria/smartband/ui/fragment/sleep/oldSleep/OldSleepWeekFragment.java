/*
 * Shows one week of sleep as a scrollable timeline of weeks, a bar chart with one bar per day and
 * text fields for total, deep and shallow sleep and wake-ups. Unlike the day and month screens,
 * binding happens in onViewCreated, just before the timeline and chart helper are set up with mode
 * 1. Each scroll starts a ReadDbTask that loads "sleep_time" rows for that week off the main
 * thread, and updateUI regroups them per day for both the chart and the text fields.
 */
package com.tormeria.smartband.ui.fragment.sleep.oldSleep;

import android.app.Activity;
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

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.BarChart3s;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.TextShowUtils;

import java.util.ArrayList;
import java.util.List;

public class OldSleepWeekFragment extends Fragment {
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    //条形图标
    @BindView(R.id.chart)
    BarChart mChart;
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
    Unbinder unbinder;
    private BarChart3s barChart3s;
    /**
     * Activity kept from onAttach, used to read the display width.
     */
    private Activity content;
    private ArrayList<String> weeklist;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; the fields stay null until onViewCreated binds them.
        View view = inflater.inflate(R.layout.fragment_sleep_week, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initTimelineViewDate and the BarChart3s constructor, which use
        // time_line_view and mChart.
        unbinder = ButterKnife.bind(this, view);
        initTimelineViewDate();
        // Mode 1 matches the 1 given to setParameter and to the query in ReadDbTask.
        barChart3s = new BarChart3s(mChart, getActivity(), 1);
    }

    private void initTimelineViewDate() {
        weeklist = (ArrayList<String>) DateUtils.getWeekTimeData(getActivity());
        int width = content.getWindowManager().getDefaultDisplay().getWidth();
        // Sized to the display width in pixels and passed 3 where the day and month screens pass
        // 5.
        time_line_view.setParameter(1, weeklist, width, 3, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                // Each scroll needs a new task because an AsyncTask instance runs only once.
                ReadDbTask task = new ReadDbTask();
                task.execute(time);
            }
        });

    }

    //对周的数据库进行读的操作
    private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {
        List<DBModel> models = null;

        @Override
        protected Integer doInBackground(Long... times) {
            // The same query as the other screens, with mode 1 and the scrolled-to time.
            models = DataUtilsManager.getDateOnDay(times[0], "sleep_time", 1);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the main thread once the query finishes.
            updateUI(models);
            super.onPostExecute(result);
        }
    }

    /*
    * 数据库读取完毕后更新UI
    * */
    private void updateUI(List<DBModel> stepModels) {
        // mChart is null after onDestroyView, so a late result is dropped.
        if (mChart == null) {
            return;
        }
        // Rows are regrouped into one value per day of the week before charting.
        mChart.setData(barChart3s.getDataSet(1, DataUtilsManager.getEveryDayForWeekListsStep(stepModels, "sleep_time")));
        if (mChart.getBarData() != null)
            mChart.getBarData().setBarWidth(0.5f);
        mChart.invalidate();
        // The emptiness test uses the raw rows, while the text fields get the per-day list with
        // flag 1.
        if (stepModels != null && stepModels.size() != 0) {
            TextShowUtils.setTextShowToSleep(1, DataUtilsManager.getEveryDayForWeekListsStep(stepModels, "sleep_time"), tv_sleep_total_hour, sleep_total_minute, tv_deep_sleep_hour, tv_deep_sleep_minute, tv_shallow_sleep_hour, tv_shallow_sleep_minute, tv_wakeup_times);
        } else {
            // With no rows the seven text fields show dashes.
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
        // Releases the views bound in onViewCreated; a second call would throw.
        unbinder.unbind();
    }
}
