/*
 * Shows one week of step data as a bar chart and three totals: average daily steps, total distance
 * and average daily calories. onAttach keeps the activity, and onViewCreated binds the views. It
 * then labels the distance unit from the first stored user and sets up the timeline. Each date the
 * timeline reports starts a ReadDbTask. That task queries the database off the main thread and
 * hands the records to updateUI on the main thread. onDestroyView releases the bindings, and
 * updateUI checks for that before touching views.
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

import androidx.annotation.Nullable;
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
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class StepWeekFragment extends Fragment {
    private String TAG = "StepDayFragment";

    /**
     * Activity saved in onAttach; it supplies the screen width for the timeline and the context
     * for DateUtils.getLongForWeek in updateUI.
     */
    private Activity content;
    @BindView(R.id.chart)
    BarChart mChart;
    Unbinder unbinder;
    @BindView(R.id.walk_count)
    TextView walk_count;
    @BindView(R.id.tv_health_detail)
    TextView mHealthDeatail;
    @BindView(R.id.mileage_value)
    TextView mileage_value;
    @BindView(R.id.cal_value)
    TextView cal_value;
    @BindView(R.id.timeline)
    TimelineView time_line_view;
    private ArrayList<String> weeklist;
    @BindView(R.id.tv_distanceUnit)
    TextView tv_distanceUnit;


    /**
     * Created in onViewCreated around mChart with mode 1; it turns the record list into chart data
     * in updateUI.
     */
    private BarChart3s barChart3s;
    /**
     * One hour in milliseconds; half of it (1,800,000) is subtracted from midnight records in
     * updateUI.
     */
    private static long TimeInMillisPerHour = 3600000;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        content = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_week, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills every @BindView field, so it must come before any code that touches mChart or the
        // text views; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        TextShowUtils.initHealthDeatail(getActivity(), mHealthDeatail);
        // Needs mChart, so it can only run after binding.
        barChart3s = new BarChart3s(mChart, getActivity(), 1);
        // Reads the first user only when the table has rows; a unit of "0" shows "mile", and any
        // other value, including null, shows "km".
        if (DataSupport.count(UserModel.class) != 0) {
            UserModel userModel = DataSupport.findFirst(UserModel.class);
            tv_distanceUnit.setText(userModel.getDistanceUnit() != null &&
                    userModel.getDistanceUnit().equals("0") ? "mile" : "km");
        }
        // Runs last because the timeline listener leads to updateUI, which needs barChart3s and
        // the bound views.
        initTimelineViewDate();
    }

    /**
     * 对时间模块进行初始化
     */
    private void initTimelineViewDate() {
        // The cast throws ClassCastException if the returned list is not an ArrayList.
        weeklist = (ArrayList<String>) DateUtils.getWeekTimeData(getActivity());
        // Passes mode 1, the week labels, the screen width in pixels and 3; every date the
        // listener receives starts its own ReadDbTask.
        time_line_view.setParameter(1, weeklist, content.getWindowManager().getDefaultDisplay().getWidth(),
                3, new TimelineView.ScrollListener() {
                    @Override
                    public void scrolllistener(long date) {
                        new ReadDbTask().execute(date);
                    }
                });
    }

    //异步读取数据库
    private class ReadDbTask extends AsyncTask<Long, Void, Void> {
        List<DBModel> taskModels = null;

        @Override
        protected Void doInBackground(Long... params) {
            // params[0] is the date from the timeline; mode 1 matches the chart mode used for this
            // fragment.
            taskModels=DataUtilsManager.getDateOnDay(params[0],"stepCount",1);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI(taskModels);
            super.onPostExecute(aVoid);
        }
    }
    private void updateUI(List<DBModel> models) {

        // unbind sets mChart to null, so a task that finishes after the view is destroyed stops
        // here.
        if(mChart==null)
            return;
        // The chart is updated before the empty check, so an empty week still clears the bars.
        mChart.setData(barChart3s.getDataSet(0,models));
        mChart.invalidate();
        if(models==null||models.size()==0)
        {
            walk_count.setText("--");
            mileage_value.setText("--");
            cal_value.setText("--");
            return;
        }
        Log.e("lq","models.size()"+models.size());
        for(DBModel dbModel : models){
            Log.e("lq","WEEK dbmodle"+dbModel.toString());
        }
        // Records are keyed by DateUtils.getLongForWeek; when two records share a key, the later
        // one in the list replaces the earlier, so each key is summed once.
        Map<Integer ,DBModel> dbModelHashMap=null;
        if (models != null && models.size() > 0) {
            dbModelHashMap = new HashMap<>();
            for (int i = 0; i < models.size(); i++) {
                DBModel model = models.get(i);
                // A record stamped at hour 0 is looked up half an hour earlier, so 00:00 is keyed
                // as 23:30 of the previous day.
                if (DateUtils.getHourFromLong(model.getTimeInMillis()) == 0){
                    dbModelHashMap.put(DateUtils.getLongForWeek(content,model.getTimeInMillis()-TimeInMillisPerHour/2),model);
                }else {
                    dbModelHashMap.put(DateUtils.getLongForWeek(content,models.get(i).getTimeInMillis()), model);
                }

            }
        }
        if (dbModelHashMap != null && dbModelHashMap.size() > 0) {
            int stepCount = 0;
            int cal = 0;
            for (Integer key : dbModelHashMap.keySet()) {
                DBModel model = dbModelHashMap.get(key);
                Log.e("lq","key:"+key+"stepCount:"+model.getStepCount());
                stepCount += model.getStepCount();
                cal += model.getCalory();
            }
            // Distance is steps / 10000 for km and steps / 16093 when the unit is "0", rounded
            // half-up to 2 places; for example, 25000 steps gives 2.5 km or 1.55 miles.
            double mileageValue = 0;

            if (DataSupport.count(UserModel.class) != 0) {
                UserModel userModel = DataSupport.findFirst(UserModel.class);
                // Same km default as when no user row exists.
                if (userModel == null) {
                    mileageValue = (double) stepCount / 10000;
                    BigDecimal b = new BigDecimal(mileageValue);
                    mileageValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else {
                    mileageValue = (double) stepCount / (userModel.getDistanceUnit() == null ? 10000 :
                            userModel.getDistanceUnit().equals("0") ?
                                    16093 : 10000);
                    BigDecimal b = new BigDecimal(mileageValue);
                    mileageValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            } else {
                mileageValue = (double) stepCount / 10000;
                BigDecimal b = new BigDecimal(mileageValue);
                mileageValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            // Steps use integer division by 7, so 25000 shows 3571; calories are formatted with
            // the default locale, so 1000 shows "142.86"; distance is the weekly total, not
            // divided.
            walk_count.setText(String.valueOf(stepCount/7));
            mileage_value.setText(String.valueOf(mileageValue));
            cal_value.setText(String.format("%.2f", (float) cal / 7));
        } else {
            walk_count.setText("--");
            mileage_value.setText("--");
            cal_value.setText("--");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the mChart check in updateUI relies on.
        unbinder.unbind();
    }
}
