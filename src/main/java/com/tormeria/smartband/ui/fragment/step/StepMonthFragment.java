/*
 * Shows a month of step data: a bar chart plus daily averages of steps, distance and calories.
 * Scrolling the timeline starts a ReadDbTask that loads the month's DBModel rows in the background
 * and passes them to updateUI on the UI thread. updateUI collapses the rows to one per day key,
 * sums them, and divides by the number of days in the month. onViewCreated has to run first
 * because it binds the views, fills the health text and creates the BarChart3s that updateUI draws
 * with.
 */
package com.tormeria.smartband.ui.fragment.step;

import android.app.Activity;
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
import com.tormeria.smartband.R;
import com.tormeria.smartband.barcharformatter.BarChart3s;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.TextShowUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

public class StepMonthFragment extends Fragment {

    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.walk_count)
    TextView walk_count;
    @BindView(R.id.mileage_value)
    TextView mileage_value;
    @BindView(R.id.cal_value)
    TextView cal_value;
    @BindView(R.id.tv_health_detail)
    TextView mHealthDeatail;
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    @BindView(R.id.tv_distanceUnit)
    TextView tv_distanceUnit;
    Unbinder unbinder;
    private String TAG = "StepDayFragment";

    private Activity content;
    private BarChart3s barChart3s;
    private ArrayList<String> monthDatax;//横坐标数据
    /**
     * One hour in milliseconds; half of it shifts midnight readings back into the previous day.
     */
    private static long TimeInMillisPerHour = 3600000L;

    public StepMonthFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.content = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_month, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        TextShowUtils.initHealthDeatail(getActivity(), mHealthDeatail);
        // Mode 2 is month mode, the same value passed to the timeline and to DataUtilsManager.
        barChart3s = new BarChart3s(mChart, getActivity(), 2);
        // A distance unit of "0" shows miles, and anything else, including no value, shows km;
        // without a user record the label keeps its layout text.
        if (DataSupport.count(UserModel.class) != 0) {
            UserModel mUserModel = DataSupport.findFirst(UserModel.class);
            String unit;
            if (mUserModel.getDistanceUnit() != null && mUserModel.getDistanceUnit().equals("0")) {
                unit = "mile";
            } else {
                unit = "km";
            }
            tv_distanceUnit.setText(unit);
        }
        initTimelineViewDate();
    }


    private void initTimelineViewDate() {
        monthDatax = (ArrayList<String>) DateUtils.getMonthTimeData(getActivity());
        // Unlike the day fragment, this one does not store the scrolled time, so nothing re-runs
        // the last query.
        time_line_view.setParameter(2, monthDatax, content.getWindowManager().getDefaultDisplay().getWidth(), 5f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                new ReadDbTask().execute(time);
            }
        });
    }

    private void updateUI(List<DBModel> models) {
        // Guards against a task finishing after onDestroyView has nulled the views.
        if (mChart == null) return;

        mChart.setData(barChart3s.getDataSet(0, models));
        mChart.invalidate();
        if (models != null) {
            if (models.size() != 0) {
                Log.e("lq", "models.size()" + models.size());
                for (DBModel BM : models) {
                    Log.e("lq", "Month dbmodle" + BM.toString());
                }
                int totalStepCount = 0;
                int totalCalory = 0;
                HashMap<Integer, DBModel> mMap = null;
                if (models != null && models.size() > 0) {
                    // Keys come from DateUtils.getLongForMonth, so rows that map to the same key
                    // overwrite each other and only the last one in list order is counted.
                    mMap = new HashMap<Integer, DBModel>();
                    for (int i = 0; i < models.size(); i++) {
                        DBModel DM = models.get(i);
                        // entries at hour 0 belong to the previous day
                        if (DateUtils.getHourFromLong(DM.getTimeInMillis()) == 0) {
                            // Subtracting 1800000 ms moves a 00:00 reading to 23:30 of the day
                            // before, and the key is computed from that time.
                            mMap.put(DateUtils.getLongForMonth(content, DM.getTimeInMillis() - (TimeInMillisPerHour / 2)), DM);
                        } else {
                            mMap.put(DateUtils.getLongForMonth(content, models.get(i).getTimeInMillis()), DM);
                        }
                    }
                }
                // The month length comes from the first row's timestamp, and the sums are divided
                // by it whether or not every day has data.
                int dayCountForMonth = DateUtils.getDayCountForMonth(models.get(0).getTimeInMillis());
                if (mMap != null && mMap.size() > 0) {
                    Set<Integer> keySet = mMap.keySet();
                    for (Iterator<Integer> iterator = keySet.iterator(); iterator.hasNext(); ) {
                        Integer key = iterator.next();
                        DBModel dbModel = mMap.get(key);
                        Log.e("lq", "key:" + key + "stepCount:" + dbModel.getStepCount());
                        totalStepCount += dbModel.getStepCount();
                        totalCalory += dbModel.getCalory();
                    }
                    BigDecimal b;
                    // Distance is also divided by the month length, which makes it a daily
                    // average.
                    if (DataSupport.count(UserModel.class) != 0) {
                        UserModel mUserModel = DataSupport.findFirst(UserModel.class);
                        if (mUserModel == null) {
                            // With no user record, distance assumes 0.7 m per step, shown in km.
                            // Example: 310000 steps over 31 days gives 7.0.
                            b = new BigDecimal(totalStepCount * 7f / dayCountForMonth / 10000f);
                            // Example: 93000 steps over 31 days gives 93000*7/31/10000 = 2.1.
                            mileage_value.setText(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                        } else {
                            // The same 0.7 m per step, divided by 16093 for miles or 10000 for km.
                            b = new BigDecimal(totalStepCount * 7f / dayCountForMonth / ((mUserModel.getDistanceUnit() != null && mUserModel.getDistanceUnit().equals("0")) ? 16093 : 10000));
                            // In miles, 93000 steps over 31 days gives 651000/31/16093, about 1.30
                            // after rounding half up to two places.
                            mileage_value.setText(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                        }
                    } else {
                        // Same kilometre formula as when the user record is missing.
                        b = new BigDecimal(totalStepCount * 7f / dayCountForMonth / 10000f);
                        mileage_value.setText(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    }
                    Log.e("lq", "totalStepCount:" + totalStepCount);
                    Log.e("lq", "totalCalory:" + totalCalory);
                    // Integer division truncates, so 93010 steps over 31 days shows 3000.
                    walk_count.setText(String.valueOf(totalStepCount / dayCountForMonth));
                    // Calories keep two decimals, formatted in the default locale, so 1000 over 31
                    // days shows 32.26.
                    cal_value.setText(String.format("%.2f", (float) totalCalory / dayCountForMonth));
                } else {
                    walk_count.setText("--");
                    mileage_value.setText("--");
                    cal_value.setText("--");
                }
            } else {
                // Dashes replace the numbers when the task returns an empty list; by this point
                // the chart has already been redrawn with that input.
                walk_count.setText("--");
                mileage_value.setText("--");
                cal_value.setText("--");
            }
        } else {
            walk_count.setText("--");
            mileage_value.setText("--");
            cal_value.setText("--");
        }
    }

    /**
     * Loads rows off the UI thread and passes them to updateUI on it; the list belongs to the task
     * instance, so each scroll gets its own.
     */
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {

        List<DBModel> taskModels = null;

        @Override
        protected Void doInBackground(Long... params) {
            // Month mode 2 for the stepCount column.
            taskModels = DataUtilsManager.getDateOnDay(params[0], "stepCount", 2);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels);
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the check at the top of updateUI relies on.
        unbinder.unbind();
    }
}
