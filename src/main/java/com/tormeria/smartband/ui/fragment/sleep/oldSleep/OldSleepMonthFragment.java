/*
 * Shows one month of sleep as a scrollable timeline of months, a bar chart with one bar per day
 * and text fields for total, deep and shallow sleep and wake-ups. Views are bound in onCreateView,
 * then onViewCreated fills the timeline and creates the chart helper with mode 2. Each scroll
 * starts a ReadDbTask that loads "sleep_time" rows for that month off the main thread, and
 * updateUI regroups them per day for both the chart and the text fields.
 */
package com.tormeria.smartband.ui.fragment.sleep.oldSleep;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.BarChart3s;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.TextShowUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OldSleepMonthFragment extends Fragment {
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
    private static Handler handler = new Handler();
    private BarChart3s barChart3s;
    /**
     * Activity kept from onAttach, used to read the display width.
     */
    private Activity content;
    /**
     * Used only to print the scrolled-to time in the log.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String TAG = "TiredDayFragment";
    private ArrayList<String> monthDatas;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sleep_month, null);
        // Fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTimelineViewDate();
        // Mode 2 matches the 2 given to setParameter and to the query in ReadDbTask.
        barChart3s = new BarChart3s(mChart, getActivity(), 2);
    }

    private void initTimelineViewDate() {
        monthDatas = (ArrayList<String>) DateUtils.getMonthTimeData(getActivity());
        // The default display's width in pixels sizes the timeline.
        int width = content.getWindowManager().getDefaultDisplay().getWidth();
        time_line_view.setParameter(2, monthDatas, width, 5, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                ReadDbTask task = new ReadDbTask();
                task.execute(time);
                // SimpleDateFormat.format accepts a Long as epoch milliseconds, so the time is
                // logged as a readable date.
                Log.i("time", "time :" + format.format(time));
            }
        });
    }

    //对月数据库进行读的操作
    private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {
        List<DBModel> models = null;

        @Override
        protected Integer doInBackground(Long... times) {
            // The same query as the day screen, with mode 2 and the scrolled-to time.
            models = DataUtilsManager.getDateOnDay(times[0], "sleep_time", 2);
            return 0;
        }

        /**
         * Runs on the main thread once the query finishes, so updateUI may change views.
         */
        @Override
        protected void onPostExecute(Integer result) {
            //读取月数据中的所有记录
            updateUI(models);
            super.onPostExecute(result);
        }
    }

    /*
    * 数据库读取完毕后更新UI
    * */
    private void updateUI(List<DBModel> stepModels) {
        // mChart is null after onDestroyView, so a result arriving later is dropped.
        if (mChart == null) {
            return;
        }
        // Rows are regrouped into one value per day of the month before charting.
        mChart.setData(barChart3s.getDataSet(1, DataUtilsManager.getEveryDayForMonthListsStep(stepModels, "sleep_time")));
        if (mChart.getBarData() != null)
            mChart.getBarData().setBarWidth(0.5f);
        mChart.invalidate();
        // The emptiness test uses the raw rows, while the text fields are filled from the per-day
        // list with flag 1.
        if (stepModels != null && stepModels.size() != 0) {
            TextShowUtils.setTextShowToSleep(1, DataUtilsManager.getEveryDayForMonthListsStep(stepModels, "sleep_time"), tv_sleep_total_hour, sleep_total_minute, tv_deep_sleep_hour, tv_deep_sleep_minute, tv_shallow_sleep_hour, tv_shallow_sleep_minute, tv_wakeup_times);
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
        // Nulls the bound fields; calling it again would throw.
        unbinder.unbind();
    }
}
