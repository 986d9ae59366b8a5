/*
 * Home-screen card that shows a step count, its formatted time, and the progress toward a target
 * step count read from SPUtils, or a "--" placeholder. The constructor inflates the layout and
 * calls setDBmodelToView(null) so the placeholder shows first. Later calls with a model replace it
 * when the model's time matches. All touches are intercepted, and a tap opens StepActivity.
 */
package com.tormeria.smartband.ui.widget.view.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.ui.StepActivity;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

public class HomeStepCountView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private ProgressBar iv_step_progress;
    private TextView home_step_proj_value;
    private TextView mHome_step_time;
    private TextView tv_percent;
    private TextView not_available_data;
    private RelativeLayout rl_progress;

    public HomeStepCountView(Context context) {
        this(context,null);
    }

    public HomeStepCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;

        mView = View.inflate(mContext, R.layout.item_home_step, null);
        this.addView(mView);
        this.setClickable(true);
        this.setOnClickListener(this);
        // Assigns the child-view fields and shows the placeholder.
        setDBmodelToView(null);
    }

    //给view 控件赋值
    public void setDBmodelToView(StepAndSleepModel model){
        String aDate=DateUtils.getADate(mContext);
        aDate = aDate.trim();

        home_step_proj_value = (TextView) mView.findViewById(R.id.home_step_proj_value);
        mHome_step_time = (TextView) mView.findViewById(R.id.home_step_time);
        rl_progress= (RelativeLayout) mView.findViewById(R.id.rl_progress);
        iv_step_progress = (ProgressBar) mView.findViewById(R.id.iv_step_progress);
        tv_percent= (TextView) mView.findViewById(R.id.tv_percent);
        not_available_data = (TextView) mView.findViewById(R.id.not_available_data);
        // The target is stored as a string and defaults to "8000". It is parsed with
        // Integer.parseInt on each use, so a non-numeric value throws NumberFormatException, and
        // "0" would throw ArithmeticException in the division.
        String target = SPUtils.getString(mContext, SPUtils.TARGET_STEP_COUNT_STRING, "8000");
        if(model == null ){
            not_available_data.setVisibility(VISIBLE);
            rl_progress.setVisibility(GONE);
            home_step_proj_value.setText("--");
            mHome_step_time.setText(aDate);

        }else {
            int stepCount=model.getStepCount();

            String measureTime=DateUtils.getDayHourMinutes(mContext,model.getTimeInMillis());
            String time=measureTime.substring(0,6).trim();

            // Counts are shown only when the first six characters of the formatted time, trimmed,
            // equal the trimmed getADate string and the count is non-zero. Otherwise the
            // placeholder and that date string are shown.
            if(aDate.equals(time) && stepCount != 0 ){
                not_available_data.setVisibility(GONE);
                rl_progress.setVisibility(VISIBLE);
                home_step_proj_value.setText(String.valueOf(stepCount));
                mHome_step_time.setText(measureTime);
                // Integer percentage of the target: 5000 steps with target 8000 give 500000 / 8000
                // = 62.
                iv_step_progress.setProgress(stepCount*100/Integer.parseInt(target));
                int i = (stepCount*100/Integer.parseInt(target));
                // The text is floored at 1, so 50 steps of 8000, which computes to 0, reads "1%"
                // while the bar gets 0. No upper cap is applied to the text, so 12000 steps read
                // "150%".
                tv_percent.setText((i<1?"1":i)+"%");
            }else {
                rl_progress.setVisibility(GONE);
                not_available_data.setVisibility(VISIBLE);
                home_step_proj_value.setText("--");
                mHome_step_time.setText(aDate);
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(mContext, StepActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Returning true for every event keeps the children from handling touches, so any tap on the
     * card reaches onClick.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
