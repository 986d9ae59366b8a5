/*
 * Home-screen card that shows a sleep summary as a formatted total, a deep-sleep progress bar and
 * a deep-sleep percentage, or a no-data state. A stored band status selects the source: status
 * 0xC0 reads the SleepWeekModel argument, and any other status reads the StepAndSleepModel
 * argument. Both branches then apply the same date match, range check and formatting. The
 * constructor inflates the layout and calls setDBmodelToView(null, null) to show the placeholder.
 * A tap opens SleepActivity.
 */
package com.tormeria.smartband.ui.widget.view.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.ui.SleepActivity;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

public class HomeSleepView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "HomeSleepView";
    Context mContext;
    private View mView;
    private long sleepTime;
    private int mWakeup_times;
    private long mShallow_sleep_time;
    private long mDeep_sleep_time;
    private ProgressBar iv_sleep_progress;
    private TextView tv_home_sleep_time,tv_home_sleep_proj_value;
    private String mMeasureTime;
    private TextView not_available_data;
    private ImageView iv_not_available_data;
    private String sleep_time_value;
    /**
     * Band status read from SPUtils on each update. It decides which model argument is used; the
     * other argument is ignored.
     */
    private int status;

    public HomeSleepView(Context context) {
        this(context,null);
    }

    public HomeSleepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;

        mView = View.inflate(context, R.layout.item_home_sleep, null);
        this.addView(mView);
        this.setClickable(true);
        this.setOnClickListener(this);
        // With both arguments null, either branch shows the "--" placeholder and assigns the
        // child-view fields.
        setDBmodelToView(null,null);
    }
    //给view 控件赋值
    public void setDBmodelToView(StepAndSleepModel model,SleepWeekModel sleepWeekModel){
        // If nothing is stored under BAND_VERSION_STATUS the default 0x00 is used, which selects
        // the StepAndSleepModel path.
        status= SPUtils.getInt(mContext,SPUtils.BAND_VERSION_STATUS,0x00);
        String aDate=DateUtils.getADate(mContext);
        aDate = aDate.trim();

        tv_home_sleep_time = (TextView) mView.findViewById(R.id.home_sleep_time);
        tv_home_sleep_proj_value = (TextView) mView.findViewById(R.id.home_sleep_proj_value);
        iv_sleep_progress = (ProgressBar) mView.findViewById(R.id.iv_sleep_progress);
        iv_not_available_data = (ImageView) mView.findViewById(R.id.iv_not_available_data);
        not_available_data = (TextView) mView.findViewById(R.id.not_available_data);
        // The sleep_total_time resource is a pattern that takes two string arguments, the minutes
        // and the seconds parts, or "--" twice.
        String format=getResources().getString(R.string.sleep_total_time);
        if(status == 0xC0){
            Log.i("HomeSleepView","setDBmodelToView  status:"+status);
            if(sleepWeekModel==null){
                iv_sleep_progress.setVisibility(GONE);
                not_available_data.setText(mContext.getString(R.string.not_available_data));
                iv_not_available_data.setVisibility(VISIBLE);

                tv_home_sleep_time.setText(aDate);
                sleep_time_value=String.format(format,"--","--");
                tv_home_sleep_proj_value.setText(sleep_time_value);
            }else{
                Log.e("zgy","setDBmodelToView"+sleepWeekModel.toString());
                long timeInMillis = sleepWeekModel.getTimeInMillis();
                mMeasureTime=DateUtils.getDayHourMinutes(mContext,timeInMillis);

                String time=mMeasureTime.substring(0,6).trim();
                mDeep_sleep_time = sleepWeekModel.getDeep_sleep_time();
                mShallow_sleep_time =  sleepWeekModel.getShadow_sleep_time();
                sleepTime=mDeep_sleep_time+mShallow_sleep_time;
                // A total above 900 returns at once without touching any view, so the card keeps
                // whatever it showed before, and the sleep fields keep the rejected values.
                if(sleepTime > 900){
                    Log.i("zst","睡眠数据异常");
                    return;
                }
                // The total is split by 60: a total of 450 gives min 7 and sec 30.
                long sec = sleepTime % 60;
                long min =  sleepTime / 60;

                // Data is shown only when the six-character time prefix matches the getADate
                // string and the total is non-zero. A total of zero also keeps the percentage
                // below from dividing by zero.
                if(aDate.equals(time) && sleepTime != 0){//有测量数据
                    iv_sleep_progress.setVisibility(VISIBLE);
                    // The bar's maximum is the total and its progress is the deep part, so the
                    // filled fraction is deep / total.
                    iv_sleep_progress.setMax((int) sleepTime);
                    iv_sleep_progress.setProgress((int) mDeep_sleep_time);

                    // Integer percentage of deep sleep, floored at 1: deep 120 of 450 gives 12000
                    // / 450 = 26, shown as "26%". Deep 2 of 450 gives 0, and deep 0 also gives 0;
                    // both are shown as "1%".
                    not_available_data.setText(""+((mDeep_sleep_time*100/sleepTime >= 1)?(mDeep_sleep_time*100/sleepTime):1)+"%");
                    iv_not_available_data.setVisibility(INVISIBLE);

                    tv_home_sleep_time.setText(mMeasureTime);

                    // "%1$,02d" zero-pads to two digits, so min 7 and sec 5 become "07" and "05";
                    // values of 10 or more are shown as they are.
                    sleep_time_value=String.format(format,String.format("%1$,02d", min),String.format("%1$,02d", sec));
                    tv_home_sleep_proj_value.setText(sleep_time_value);

                }else {//无测量数据
                    iv_sleep_progress.setVisibility(GONE);
                    not_available_data.setText(mContext.getString(R.string.not_available_data));
                    iv_not_available_data.setVisibility(VISIBLE);

                    tv_home_sleep_time.setText(aDate);
                    sleep_time_value=String.format(format,"--","--");
                    tv_home_sleep_proj_value.setText(sleep_time_value);
                }

            }
        }else{
            Log.i("zst","homesleepview 旧数据");
            // Same steps as the 0xC0 branch, applied to the StepAndSleepModel and its
            // getShallow_sleep_time value.
            if(model == null){
                iv_sleep_progress.setVisibility(GONE);
                not_available_data.setText(mContext.getString(R.string.not_available_data));
                iv_not_available_data.setVisibility(VISIBLE);

                tv_home_sleep_time.setText(aDate);
                sleep_time_value=String.format(format,"--","--");
                tv_home_sleep_proj_value.setText(sleep_time_value);
            }else{
                long curTimeMillis = model.getTimeInMillis();
                mMeasureTime=DateUtils.getDayHourMinutes(mContext,curTimeMillis);
                String time=mMeasureTime.substring(0,6).trim();

                mDeep_sleep_time = model.getDeep_sleep_time();
                mShallow_sleep_time =  model.getShallow_sleep_time();
                sleepTime=mDeep_sleep_time+mShallow_sleep_time;

                // The same 900 cap applies; above it, the method leaves the views unchanged.
                if(sleepTime > 900){
                    Log.i("zst","睡眠数据异常");
                    return;
                }
                long sec = sleepTime % 60;
                long min =  sleepTime / 60;

                if(aDate.equals(time)  && sleepTime != 0){//有测量数据
                    iv_sleep_progress.setVisibility(VISIBLE);
                    iv_sleep_progress.setMax((int) sleepTime);
                    iv_sleep_progress.setProgress((int) mDeep_sleep_time);

                    not_available_data.setText(""+((mDeep_sleep_time*100/sleepTime >= 1)?(mDeep_sleep_time*100/sleepTime):1)+"%");
                    iv_not_available_data.setVisibility(INVISIBLE);


                    tv_home_sleep_time.setText(mMeasureTime);
                    sleep_time_value=String.format(format,String.format("%1$,02d", min),String.format("%1$,02d", sec));
                    tv_home_sleep_proj_value.setText(sleep_time_value);
                }else {//无测量数据
                    iv_sleep_progress.setVisibility(GONE);
                    not_available_data.setText(mContext.getString(R.string.not_available_data));
                    iv_not_available_data.setVisibility(VISIBLE);

                    tv_home_sleep_time.setText(aDate);
                    sleep_time_value=String.format(format,"--","--");
                    tv_home_sleep_proj_value.setText(sleep_time_value);
                }

            }
        }

    }


    @Override
    public void onClick(View v) {
        Intent intent=new Intent(mContext, SleepActivity.class);
        mContext.startActivity(intent);
    }
}
