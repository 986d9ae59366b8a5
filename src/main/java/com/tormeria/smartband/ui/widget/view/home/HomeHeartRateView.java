/*
 * Home-screen card that shows the first heart-rate reading of a list, formatted through the
 * heart_rate2 string resource, together with its formatted time and a progress image. When there
 * is no usable reading, it shows "--" through the same format and a no-data image. The constructor
 * inflates the layout and calls setDBmodelsToView(null) to start in the placeholder state. A tap
 * anywhere on the card opens HeartRateActivity.
 */
package com.tormeria.smartband.ui.widget.view.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.measure.HeartRateActivity;
import com.tormeria.smartband.utils.DateUtils;

import java.util.List;

public class HomeHeartRateView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private DBModel mHRModel;
    private TextView mHome_heart_rate_value ,mHome_heart_rate_time;
    private ImageView iv_heart_rate_progress;
    private ImageView not_available_data;
    private String heart_rate_value;
    private String heart_rate2;

    public HomeHeartRateView(Context context) {
        this(context,null);
    }

    public HomeHeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        mView = View.inflate(context, R.layout.item_home_heart_rate, null);
        this.addView(mView);
        this.setClickable(true);
        this.setOnClickListener(this);
        // Assigns the child-view fields and shows the placeholder.
        setDBmodelsToView(null);
    }

    /**
     * Only list.get(0) counts. It is shown when the first six characters of its formatted time,
     * trimmed, equal the DateUtils.getADate string and the rate is non-zero. Neither string is
     * trimmed before that slice, and a formatted time under six characters makes substring throw.
     */
    public void setDBmodelsToView(List<DBModel> list){
        String aDate=DateUtils.getADate(mContext);

        mHome_heart_rate_time = (TextView) mView.findViewById(R.id.home_heart_rate_time);
        mHome_heart_rate_value = (TextView) mView.findViewById(R.id.home_heart_rate_value);
        iv_heart_rate_progress = (ImageView) mView.findViewById(R.id.iv_heart_rate_progress);
        not_available_data = (ImageView) mView.findViewById(R.id.not_available_data);
        // heart_rate2 is used as a String.format pattern that receives one string argument, either
        // the rate or "--".
        heart_rate2=getResources().getString(R.string.heart_rate2);
        if(list != null&&list.size() != 0){
            mHRModel=list.get(0);

            String measureTime=DateUtils.getDayHourMinutes(mContext,mHRModel.getTimeInMillis());
            String time = measureTime.substring(0,6).trim();
            int heartRate=mHRModel.getHeartRate();

            if(aDate.equals(time) &&heartRate != 0){
                iv_heart_rate_progress.setVisibility(VISIBLE);
                not_available_data.setVisibility(GONE);

                mHome_heart_rate_time.setText(measureTime);
                // The rate is converted to text first, so a rate of 72 is passed to the pattern as
                // "72".
                heart_rate_value=String.format(heart_rate2,String.valueOf(heartRate));
                mHome_heart_rate_value.setText(heart_rate_value);
            }else {
                iv_heart_rate_progress.setVisibility(GONE);
                not_available_data.setVisibility(VISIBLE);
                mHome_heart_rate_time.setText(aDate);
                heart_rate_value=String.format(heart_rate2,"--");
                mHome_heart_rate_value.setText(heart_rate_value);
            }

        }else {
            iv_heart_rate_progress.setVisibility(GONE);
            not_available_data.setVisibility(VISIBLE);
            mHome_heart_rate_time.setText(aDate);
            heart_rate_value=String.format(heart_rate2,"--");
            mHome_heart_rate_value.setText(heart_rate_value);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent=new Intent(mContext, HeartRateActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Intercepting all touches makes the whole card one click target, so the children never see
     * the events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
