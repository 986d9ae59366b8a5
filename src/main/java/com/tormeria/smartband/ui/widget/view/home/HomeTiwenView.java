/*
 * Shows the latest body temperature on a home-screen card, with a progress bar, in Celsius or
 * Fahrenheit according to a stored boolean preference. setData looks up its views on each call.
 * With a reading it fills in the value, unit, time and bar; with null it shows dashes and today's
 * date. The frame intercepts every touch, so child views never receive one.
 */
package com.tormeria.smartband.ui.widget.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

public class HomeTiwenView extends FrameLayout{
    private Context mContext;
    private TextView home_step_proj_value;
    private TextView mHome_step_time;
    private TextView home_step_unit;
    private View mView;
    private ProgressBar iv_step_progress;
    private TextView tv_percent;
    private TextView not_available_data;
    private RelativeLayout rl_progress;

    public HomeTiwenView(Context context) {
        this(context,null);
    }

    public HomeTiwenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        mView = View.inflate(context, R.layout.item_home_tiwen, null);
        this.addView(mView);
        this.setClickable(true);
    }

    public void setData(BodyTempBean bodyTempBean){
        String s = DateUtils.getADate(mContext).trim();
        home_step_proj_value = (TextView) mView.findViewById(R.id.home_step_proj_value);
        mHome_step_time = (TextView) mView.findViewById(R.id.home_step_time);
        rl_progress = (RelativeLayout) mView.findViewById(R.id.rl_progress);
        iv_step_progress = (ProgressBar) mView.findViewById(R.id.iv_step_progress);
        tv_percent = (TextView) mView.findViewById(R.id.tv_percent);
        not_available_data=(TextView)mView.findViewById(R.id.not_available_data);
        home_step_unit=(TextView)mView.findViewById(R.id.home_step_unit);

        if(bodyTempBean!=null){
            int percent;
            float tenp = bodyTempBean.getBodyTemp();
            long timeInMillis = bodyTempBean.getTimeInMillis();
            String homeDate = DateUtils.formatTime(timeInMillis, "MM-dd HH:mm");
            mHome_step_time.setText(homeDate);
            // The preference defaults to true, which selects Celsius; the stored float is then
            // shown unchanged.
            if (SPUtils.getBoolean(mContext, "sheshidu",true)) {
                home_step_proj_value.setText(String.valueOf(tenp));
                home_step_unit.setText("℃");
            } else {
                // Fahrenheit is C × 1.8 + 32, shown with one decimal, so 36.5 becomes 97.7.
                double Tenp= tenp*1.8+32;
                home_step_proj_value.setText(String.format("%.1f",Tenp));
                home_step_unit.setText("℉");
            }
            // Maps 35 to 41 degrees onto 0 to 100 percent: 36.5 gives (1.5 / 6) × 100 = 25. The
            // Celsius value is used even when Fahrenheit is displayed.
            percent=(int)((tenp-35)/6*100);
            not_available_data.setVisibility(GONE);
            rl_progress.setVisibility(VISIBLE);
            iv_step_progress.setProgress(percent);
            // Any value below 1, including the negatives that readings under 35 produce, is
            // printed as 1%.
            tv_percent.setText((percent<1?"1":String.valueOf(percent))+"%");
        }else {
            if (SPUtils.getBoolean(mContext, "sheshidu",true)) {
                home_step_unit.setText("℃");
            } else {
                home_step_unit.setText("℉");
            }
            not_available_data.setVisibility(VISIBLE);
            rl_progress.setVisibility(GONE);
            home_step_proj_value.setText("--");
            mHome_step_time.setText(s);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view's own click handling, so children such as
        // the progress bar never see one.
        return true;
    }
}
