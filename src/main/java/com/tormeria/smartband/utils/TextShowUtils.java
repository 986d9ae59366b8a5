/*
 * Turns health readings into state labels and tip texts drawn from string resources, and formats
 * step, distance, calorie, blood-pressure and sleep figures into the given TextViews. Some methods
 * write text at once. The others capture their final arguments and post the update through the
 * shared static handler after 100 or 500 ms, so the view changes later on that handler's looper
 * thread. Only setTextShow reads the database, taking step length and distance unit from the first
 * stored UserModel. Each tip text gets two ideographic spaces in front as a paragraph indent.
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.model.UserModel;

import java.math.BigDecimal;
import java.util.List;

import org.litepal.crud.DataSupport;

/** 功能： 更新主界面UI主要由各个模块控制作下区别
 */

public class TextShowUtils {
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that first loads
     * this class. Every postDelayed below runs its Runnable on that thread, which must have a
     * prepared Looper.
     */
    private static Handler handler = new Handler();

    /**
     * Shows one of four heart-rate tips chosen at random, with no dependence on any reading.
     */
    public static void initHealthDeatail(Context ctx, TextView tv_health_detail) {
        double a = Math.random() * 12 + 1;
        // a is in [1, 13), so the int cast gives 1 to 12 and the remainder gives 0 to 3. Each
        // index comes from three of the twelve values (e.g. 1, 5 and 9 give 1), so the four tips
        // are equally likely.
        int index = ((int) a) % 4;
        switch (index) {
            case 0:
                tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_health_tip1));
                break;
            case 1:
                tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_health_tip2));
                break;
            case 2:
                tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_health_tip3));
                break;
            case 3:
                tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_health_tip4));
                break;
        }
    }
    public static void initBloodOxygenState(Context ctx, int bloodOxygen, TextView my_blood_oxygen_glucose_state, TextView tv_blood_detail) {
        // 95 is the only cut-off: 94 shows the low-oxygen state and tip, while 95 and above show
        // the normal ones.
        if (bloodOxygen < 95) {
            my_blood_oxygen_glucose_state.setText(ctx.getString(R.string.my_blood_oxygen_glucose_state));
            tv_blood_detail.setText("\u3000\u3000"+ctx.getString(R.string.my_blood_oxygen_glucose_state_tip));
        } else {
            my_blood_oxygen_glucose_state.setText(ctx.getString(R.string.my_blood_oxygen_normal_state));
            tv_blood_detail.setText("\u3000\u3000"+ctx.getString(R.string.my_blood_oxygen_normal_state_tip));
        }
    }

    /**
     * Picks one of four fatigue levels for tiredNumber and writes the label and tip 100 ms later.
     */
    public static void initTiredState(final Context ctx, final int tiredNumber, final TextView tired_pressure_state, final TextView tip) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The branches cover every int with no gap: below 30 (negatives included), 30 to
                // 59, 60 to 79, and 80 or more. For example, 65 gives the middle level.
                if(tiredNumber < 30){
                    tired_pressure_state.setText(ctx.getString(R.string.no_tired));
                    tip.setText("\u3000\u3000"+ctx.getString(R.string.no_tired_state_tip));
                }else if(tiredNumber >=30 && tiredNumber < 60){
                    tired_pressure_state.setText(ctx.getString(R.string.mild_tired));
                    tip.setText("\u3000\u3000"+ctx.getString(R.string.mild_tired_state_tip));
                }else if(tiredNumber >=60 && tiredNumber< 80){
                    tired_pressure_state.setText(ctx.getString(R.string.middle_tired));
                    tip.setText("\u3000\u3000"+ctx.getString(R.string.middle_tired_state_tip));
                }else {
                    tired_pressure_state.setText(ctx.getString(R.string.heavy_tired));
                    tip.setText("\u3000\u3000"+ctx.getString(R.string.heavy_tired_state_tip));
                }
            }
        },100);
    }

    /**
     * Computes average steps, distance and calories per day for the range named by time and posts
     * them to the three views after 100 ms. dayCount must be non-zero, since both totals are
     * divided by it with integer division, which drops any remainder.
     */
    public static void setTextShow(final TextView walk_count, final TextView mileage_value, final TextView cal_value, List<DBModel> oneDayModels, StepAndSleepModel stepAndSleepModel, int dayCount, String time) {
        int val = 0, calValue = 0;
        // time selects the source: "day" reads a single record, while "week" and "month" sum the
        // list. Any other value leaves both totals at 0.
        if (time.equals("day")) {
            // The live stepAndSleepModel wins when it has a non-zero step count. Otherwise the
            // last entry of oneDayModels is used, and a null or empty list leaves the totals at 0.
            if (stepAndSleepModel != null && stepAndSleepModel.getStepCount() != 0) {
                calValue = stepAndSleepModel.getCalory();
                val = stepAndSleepModel.getStepCount();
            } else {
                if (oneDayModels == null || oneDayModels.size() == 0) {
                } else {
                    calValue = oneDayModels.get(oneDayModels.size() - 1).getCalory();
                    val = oneDayModels.get(oneDayModels.size() - 1).getStepCount();
                }
            }
        } else if (time.equals("week")) {
            // Both ranges add up every record in the list; a null or empty list leaves the totals
            // at 0.
            if (oneDayModels == null) {
            } else {
                for (int i = 0; i < oneDayModels.size(); i++) {
                    val += oneDayModels.get(i).getStepCount();
                    calValue += oneDayModels.get(i).getCalory();
                }
            }
        } else if (time.equals("month")) {
            if (oneDayModels == null) {
            } else {
                for (int i = 0; i < oneDayModels.size(); i++) {
                    val += oneDayModels.get(i).getStepCount();
                    calValue += oneDayModels.get(i).getCalory();
                }
            }
        }
        // Example: week totals of 56,000 steps and 2,100 calories with dayCount 7 give 8,000 and
        // 300. A total of 56,003 steps would still give 8,000.
        final int averCount = val / dayCount;
        final int averCalory = calValue / dayCount;
        final double averKilo;
        //从数据库读取用户步长
        if (DataSupport.count(UserModel.class) != 0) {
            final UserModel userModel = DataSupport.findFirst(UserModel.class);
            if (userModel == null) {//未初始化用户模型,此时用默认的用户步长值
                //对 70/10000 进行四舍五入 保留小数点后两位
                averKilo= new BigDecimal(averCount*7.0/10000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }else {
                String stepLength = userModel.getStepLength();//步长
                // An empty or null stepLength keeps the default of 70, the same ratio as the
                // 7.0/10000 fallback against the 100000 divisor. Any other text must parse as an
                // int, or Integer.valueOf throws NumberFormatException.
                int step=70;
                if(TextUtils.isEmpty(stepLength)){
                    step=70;
                }else{
                    step=Integer.valueOf(stepLength);
                }
                // The divisor is 100000 unless the stored distance unit is exactly "0", which
                // switches it to 160930. A null unit keeps 100000.
                int deUnit=100000;
                if (userModel.getDistanceUnit() != null) {
                    String distanceUnit = userModel.getDistanceUnit();//里程单位
                    if(distanceUnit.equals("0")){
                        deUnit=160930;
                    }
                }
                // averCount is cast to double before the product, so step times count cannot
                // overflow int. Example: 8,000 steps with step 65 give 520000/100000 = 5.2, or
                // 520000/160930 = 3.2312…, rounded half-up to 3.23.
                averKilo= new BigDecimal((double)averCount* step/ deUnit).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                Log.d("lq56","averCount:"+averCount+"oneStepLength:"+step+" averKilo:"+ averKilo);
            }
        } else {
            //对 70/10000 进行四舍五入 保留小数点后两位
            averKilo= new BigDecimal(averCount*7.0/10000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // The Runnable captures the final locals, so the views show the values computed now even
        // though they are written 100 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                walk_count.setText(String.valueOf(averCount));
                mileage_value.setText(averKilo + "");
                cal_value.setText(averCalory + "");
            }
        },100);
    }

    /**
     * Classifies the heart rate into five bands and writes the label and tip after 100 ms.
     */
    public static void initHeartState(final Context ctx, final int hr, final TextView heart_rate_state, final TextView tv_health_detail) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bands cover every int exactly once: 45 and below is low, 46 to 60 slightly
                // low, 61 to 100 normal, 101 to 160 slightly fast, and above 160 fast. For
                // example, 60 falls in slightly low and 61 in normal.
                if (hr>60&&hr<=100 ) {
                    tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_normal_tips));
                    heart_rate_state.setText(ctx.getString(R.string.heart_rate_normal));
                } else if (hr>100&&hr<=160) {
                    heart_rate_state.setText(ctx.getString(R.string.heart_rate_little_quick));
                    tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_little_quick_tips));
                } else if (hr>160) {
                    heart_rate_state.setText(ctx.getString(R.string.heart_rate_quick));
                    tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_quick_tips));
                }else if(hr>45&&hr<=60){
                    // 45<hr<=60 略微偏低
                    heart_rate_state.setText(ctx.getString(R.string.heart_rate_little_low));
                    tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_little_low_tips));
                }else if(hr<=45){
                    // hr <=45过低
                    heart_rate_state.setText(ctx.getString(R.string.heart_rate_low));
                    tv_health_detail.setText("\u3000\u3000"+ctx.getString(R.string.heart_rate_low_tips));
                }
            }
        },100);
    }

    /**
     * Writes the blood-pressure label and tip at once, with no delay. sbp and dbp are unboxed when
     * compared, so a null sbp always throws NullPointerException, and a null dbp throws unless sbp
     * is below 90.
     */
    public static void iniBloodPressure(Context ctx, Integer sbp, Integer dbp, TextView tv_blood_pressure_state, TextView tv_blood_pressure_detail) {
        // Systolic is tested first and dbp only refines the first two bands. For example, 85/95
        // shows low pressure, 150/85 the suspected-high state, and 120/55 the suspected-low state.
        if (sbp >= 140){
            // 高血压标准
            if (dbp >= 90){
                //  sbp >=140  dbp >=90 高血压
                tv_blood_pressure_state.setText(ctx.getString(R.string.blooth_pressure_high));
                tv_blood_pressure_detail.setText("\u3000\u3000"+ctx.getString(R.string.blooth_pressure_high_tips));
            } else{
                //  sbp >=140  dbp <90 疑似高血压
                tv_blood_pressure_state.setText(ctx.getString(R.string.threshold_bloodpressure_high));
                tv_blood_pressure_detail.setText("\u3000\u3000"+ctx.getString(R.string.threshold_bloodpressure_high_tips));
            }
        }else if (sbp >= 90){
            //低血压标准
            if (dbp >= 60){
                //  90<=sbp <140  dbp >=60  血压正常
                tv_blood_pressure_state.setText(ctx.getString(R.string.blooth_pressure_normal));
                tv_blood_pressure_detail.setText("\u3000\u3000"+ctx.getString(R.string.blooth_pressure_normal_tips));
            }else{
                //  dbp<60 疑似低血压
                tv_blood_pressure_state.setText(ctx.getString(R.string.threshold_bloodpressure_low));
                tv_blood_pressure_detail.setText("\u3000\u3000"+ctx.getString(R.string.threshold_bloodpressure_low_tips));

            }
        }else{
            tv_blood_pressure_state.setText(ctx.getString(R.string.blooth_pressure_low));
            tv_blood_pressure_detail.setText("\u3000\u3000"+ctx.getString(R.string.blooth_pressure_low_tips));
        }
    }
    /**
     * i picks the format: 2 shows the first three values as plain numbers, 3 adds a percent sign
     * to each, and 4 shows pairs; any other i changes nothing. Cases 2 and 3 need at least three
     * elements and case 4 at least six. The list is read when the Runnable runs, 100 ms later.
     */
    public static void setTextShowToBloodPressure(int i, final TextView tv_average_blood_pressure, final TextView tv_highest_blood_pressure, final TextView tv_lowest_blood_pressure, final List<Integer> bloodDatas) {
        switch (i) {
            case 2:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_average_blood_pressure.setText("" + (bloodDatas.get(0)));
                        tv_highest_blood_pressure.setText("" + (bloodDatas.get(1)));
                        tv_lowest_blood_pressure.setText("" + (bloodDatas.get(2)));
                    }
                },100);
                break;
            case 3:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_average_blood_pressure.setText(bloodDatas.get(0) + "%");
                        tv_highest_blood_pressure.setText(bloodDatas.get(1) + "%");
                        tv_lowest_blood_pressure.setText(bloodDatas.get(2) + "%");
                    }
                },100);
                break;
            case 4:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The pairs take elements 0 and 3, then 1 and 5, then 4 and 2. For
                        // example, [120, 135, 110, 80, 70, 90] shows 120/80, 135/90 and 70/110.
                        tv_average_blood_pressure.setText(bloodDatas.get(0) + "/" + bloodDatas.get(3));
                        tv_highest_blood_pressure.setText(bloodDatas.get(1) + "/" + bloodDatas.get(5));
                        tv_lowest_blood_pressure.setText(bloodDatas.get(4) + "/" + bloodDatas.get(2));
                    }
                },100);
                break;
        }
    }


    /**
     * Fills in total, deep and shallow sleep as hours plus minutes, and the wake-up count, after
     * 500 ms. Case 0 shows the last record and cases 1 and 2 show the per-record average; other
     * values of i do nothing. models must be non-empty on either path.
     */
    public static void setTextShowToSleep(int i, final List<DBModel> models, final TextView tv_sleep_total_hour, final TextView sleep_total_minute, final TextView tv_deep_sleep_hour, final TextView tv_deep_sleep_minute, final TextView tv_shallow_sleep_hour, final TextView tv_shallow_sleep_minute, final TextView tv_wakeup_times) {
        switch (i) {
            case 0:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_wakeup_times.setText("" + models.get(models.size() - 1).getWakeup_times());
                        // Sleep times are treated as milliseconds and truncated to whole minutes
                        // before splitting. For example, 19,800,000 becomes 330 minutes, shown as
                        // 5 h 30 min.
                        int shallowSleepTime = (int) models.get(models.size() - 1).getShallow_sleep_time() / (1000 * 60);
                        tv_shallow_sleep_minute.setText("" + shallowSleepTime % 60);
                        tv_shallow_sleep_hour.setText("" + shallowSleepTime / 60);

                        int deepSleepTime = (int) models.get(models.size() - 1).getDeep_sleep_time() / (1000 * 60);
                        tv_deep_sleep_minute.setText("" + deepSleepTime % 60);
                        tv_deep_sleep_hour.setText("" + deepSleepTime / 60);

                        // The total adds the two already-truncated minute counts, so it can be up
                        // to one minute below the exact sum.
                        int totalSleepTime = shallowSleepTime + deepSleepTime;
                        sleep_total_minute.setText("" + totalSleepTime % 60);
                        tv_sleep_total_hour.setText("" + totalSleepTime / 60);
                    }
                },500);
                break;
            case 1:
            case 2:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        long totalTime = 0;
                        long deepTime = 0;
                        int wakeupTimes = 0;
                        // Sums wake-ups and both sleep times over every record; the shallow-sleep
                        // running total is kept in totalTime.
                        for (int i = 0; i < models.size(); i++) {
                            wakeupTimes += models.get(i).getWakeup_times();
                            totalTime += models.get(i).getShallow_sleep_time();
                            deepTime += models.get(i).getDeep_sleep_time();
                        }
                        // Each average divides the summed milliseconds by record count times
                        // 60,000, giving minutes per record. For example, two records of 7,200,000
                        // and 10,800,000 shallow ms give 18,000,000 / 120,000 = 150, shown as 2 h
                        // 30 min.
                        int shallowSleepTime = (int) totalTime / (models.size() * 1000 * 60);
                        int deepSleepTime = (int) deepTime / (models.size() * 1000 * 60);
                        // Unlike case 0, the total comes from the summed milliseconds rather than
                        // the two truncated averages, so it may exceed their sum by one minute.
                        int totalSleepTime = (int) (deepTime + totalTime) / (models.size() * 1000 * 60);
                        // Wake-ups are averaged with integer division; e.g. 5 over 2 records shows
                        // 2.
                        tv_wakeup_times.setText("" + wakeupTimes / models.size());
                        tv_shallow_sleep_minute.setText("" + shallowSleepTime % 60);
                        tv_shallow_sleep_hour.setText("" + shallowSleepTime / 60);
                        tv_deep_sleep_minute.setText("" + deepSleepTime % 60);
                        tv_deep_sleep_hour.setText("" + deepSleepTime / 60);
                        sleep_total_minute.setText("" + totalSleepTime % 60);
                        tv_sleep_total_hour.setText("" + totalSleepTime / 60);
                    }
                },500);
                break;
        }
    }
}
