/*
 * Shows one day of step data: a chart of readings plus the day's steps, distance, calories and
 * progress toward a step goal. Scrolling the timeline reports a time, which starts a ReadDbTask.
 * Its background step loads the day's DBModel rows, and its UI-thread step may append today's
 * latest stored step reading before passing everything to setData. onViewCreated must run first,
 * since it binds the views, sets the distance unit label and creates the ChartUtils that setData
 * uses. Returning from the goal screen reloads the last scrolled time.
 */
package com.tormeria.smartband.ui.fragment.step;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseFragment;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.ui.user.PersonalTargetActivity;
import com.tormeria.smartband.ui.widget.view.TimelineView;
import com.tormeria.smartband.utils.ChartUtils;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.TargetUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class StepDayFragment extends BaseFragment {
    @BindView(R.id.tv_distanceUnit)
    TextView tv_distanceUnit;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.walk_count)
    TextView walk_count;
    @BindView(R.id.mileage_value)
    TextView mileage_value;
    @BindView(R.id.cal_value)
    TextView cal_value;
    @BindView(R.id.pb_target_complete)
    ProgressBar pb_target_complete;
    @BindView(R.id.not_available_data)
    TextView not_available_data;
    @BindView(R.id.timeline)
    TimelineView time_line_view;

    private ArrayList<String> daylist;//横坐标数据
    private StepAndSleepModel stepModel;
    private int stepCount;
    private int calory;
    private double kilo;
    private Activity mActivity;
    private Activity context;

    private ChartUtils mChartUtils;

    Unbinder unbinder;
    private String TAG = "StepDayFragment";

    /**
     * Last time reported by the timeline, kept so that a reload after the goal screen repeats the
     * same query.
     */
    private long mScrollTime;

    /**
     * Matched in onActivityResult; any result code from that screen triggers the reload.
     */
    private int requestCode = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_day, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The unit label is only set when a user record exists. A distance unit of "0" means
        // miles, and anything else, including empty, means km.
        if(DataSupport.count(UserModel.class) !=0){
            UserModel mUserModel = DataSupport.findFirst(UserModel.class);
            String unit;
            if(!TextUtils.isEmpty(mUserModel.getDistanceUnit()) && "0".equals(mUserModel.getDistanceUnit())){
                unit = "mile";
            }else{
                unit = "km";
            }
            tv_distanceUnit.setText(unit);
        }
        initTimelineViewDate();
        mChartUtils = new ChartUtils(mChart, mActivity, 0);
    }

    private void initTimelineViewDate() {
        // The cast assumes DateUtils returns an ArrayList; the same list supplies the timeline's
        // labels.
        daylist = (ArrayList<String>) DateUtils.getDayTimeData(mContext);
        // The first argument 0 selects day mode, matching the 0 passed to ChartUtils and
        // DataUtilsManager; the screen width sizes the timeline.
        time_line_view.setParameter(0, daylist, context.getWindowManager().getDefaultDisplay().getWidth(), 5f, new TimelineView.ScrollListener() {
            @Override
            public void scrolllistener(long time) {
                mScrollTime = time;
                new ReadDbTask().execute(time);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity();
    }

    /**
     * Written by ReadDbTask on its background thread and read in its onPostExecute, so overlapping
     * tasks share this one value.
     */
    private Long mTempTime;

    private void setData(List<DBModel> models, Long scrolltime) {
        Log.i("wxk", "回来了");
        // The task can finish after onDestroyView has unbound the views, which leaves the chart
        // null.
        if (mChart == null)
            return;
        mChart.setData(mChartUtils.getDataSet(0, models));
        mChart.animateY(700);
        mChart.invalidate();
        if (models.size() != 0) {
            int mStepCount = 0;
            int mCollorCount = 0;
            // The loop keeps the largest step and calorie values among the rows instead of adding
            // them, so the figures shown come from the highest single reading.
            for (DBModel model :
                    models) {
                if (mStepCount <= model.getStepCount()) {
                    mStepCount = model.getStepCount();
                }
                if (mCollorCount <= model.getCalory()) {
                    mCollorCount = model.getCalory();
                }
                Log.i("mdelesss", model.toString());
            }
            double e = TargetUtils.getDistance(mActivity, mStepCount);
            mileage_value.setText(e + "");
            cal_value.setText(String.valueOf(mCollorCount));
            walk_count.setText(mStepCount + "");

            // A goal of 0 falls back to 8000. With integer math, 6000 steps against 8000 gives
            // 6000*100/8000 = 75.
            int targetStepCount = AppApplication.TARGET_STEP_COUNT == 0 ? 8000 : AppApplication.TARGET_STEP_COUNT;
            int pro = (mStepCount * 100) / targetStepCount;
            pb_target_complete.setProgress(pro);
        } else {
            // With no rows the text fields read 0, but the progress bar keeps whatever value it
            // last had.
            cal_value.setText("0");
            walk_count.setText("0");
            mileage_value.setText("0");
        }
    }


    @OnClick(R.id.iv_record)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                startActivityForResult(new Intent(getContext(), PersonalTargetActivity.class), requestCode);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCodes, int resultCode, Intent data) {
        // Only the request code is checked, so the data is reloaded even if the goal screen was
        // cancelled.
        if (requestCodes == requestCode) {
            new ReadDbTask().execute(mScrollTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so later callbacks must check for null views, as setData does
        // with the chart.
        unbinder.unbind();
    }

    /**
     * Runs the DBModel query off the UI thread and runs the follow-up query and view updates on
     * it; the Integer result is not used.
     */
    private class ReadDbTask extends AsyncTask<Long, Integer, Integer> {

        List<DBModel> models = null;

        @Override
        protected Integer doInBackground(Long... params) {
            Log.i("params", params[0] + "");
            // Day mode 0 for the stepCount column; onPostExecute may append to this list.
            models = DataUtilsManager.getDateOnDay(params[0], "stepCount", 0);
            for (DBModel model : models) {
                Log.i("model", model.toString() + "");
            }
            mTempTime = params[0];
            return 0;
        }

        /**
         * Queries stored readings with nonzero steps timed between one hour and twenty-five hours
         * after today's midnight (3600000 and 90000000 ms), newest first, on the UI thread.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            //判断必须是当天才能进行这步操作
            List<StepAndSleepModel> dStepAndSleep = DataSupport.select("stepCount", "timeInMillis", "calory").where("timeInMillis between ? and ?  and stepCount!=0", String.valueOf(DateUtils.getStartTimeStampOfDay(new Date()) + 3600000L), String.valueOf(DateUtils.getStartTimeStampOfDay(new Date()) + 90000000L)).order("timeInMillis desc").find(StepAndSleepModel.class);
            // Only the newest row is used, and only when it falls on today, the scrolled time is
            // today, and it is no later than 24 hours (86400000 ms) past midnight.
            if (dStepAndSleep != null && dStepAndSleep.size() != 0) {
                if (DateUtils.isToday(dStepAndSleep.get(0).getTimeInMillis())) {
                    if (DateUtils.isToday(mTempTime) && dStepAndSleep.get(0).getTimeInMillis() <= (DateUtils.getStartTimeStampOfDay(new Date()) + 86400000L)) {
                        DBModel model = new DBModel();
                        model.setStepCount(dStepAndSleep.get(0).getStepCount());
                        // Its time is moved one hour later before it is added, so a reading stored
                        // at 10:00 is charted at 11:00.
                        model.setTimeInMillis(dStepAndSleep.get(0).getTimeInMillis() + 3600000L);
                        model.setCalory(dStepAndSleep.get(0).getCalory());
                        models.add(model);
                    }
                }
            }
            // setData receives the time recorded in doInBackground but does not use it.
            setData(models, mTempTime);
            super.onPostExecute(integer);
        }
    }
}
