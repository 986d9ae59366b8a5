/*
 * Home-screen card that shows the first blood-pressure reading of a list as "high/low" plus unit,
 * with its formatted time and a marker placed by the high value along a progress image. Null,
 * empty, non-matching or zero readings show a "--" placeholder instead. The constructor inflates
 * the layout and calls setDBmodelsToView(null) so the placeholder appears first. Touches are
 * intercepted, and a tap opens BloodPressureActivity.
 */
package com.tormeria.smartband.ui.widget.view.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.measure.BloodPressureActivity;
import com.tormeria.smartband.utils.DateUtils;

import java.util.List;

public class HomeBloodPressureView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private DBModel mBPModel;
    private int bloodPressure_high;
    private TextView mItem_time;
    private TextView mItem_proj_value;
    private ImageView iv_blood_pressure_progress;
    private RelativeLayout rl_bp;
    private ImageView iv_position_pregress;
    private ImageView not_available_data;

    /**
     * Shared flag read by every pre-draw listener registered here; false means the marker is still
     * to be positioned for the latest reading.
     */
    private boolean hasMeasure=false;
    public HomeBloodPressureView(Context context) {
        this(context,null);
    }

    public HomeBloodPressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        mView = View.inflate(mContext, R.layout.item_home_blood_pressure, null);
        this.addView(mView);
        this.setClickable(true);
        this.setOnClickListener(this);
        // Shows the placeholder and assigns the child-view fields for the first time.
        setDBmodelsToView(null);
    }

    /**
     * 给view 设置显示数据
     */
    public void setDBmodelsToView(List<DBModel> list){
        String aDate=DateUtils.getADate(mContext);

        mItem_proj_value = (TextView) mView.findViewById(R.id.home_blood_pressure_value);
        mItem_time = (TextView) mView.findViewById(R.id.home_blood_pressure_time);
        rl_bp= (RelativeLayout) mView.findViewById(R.id.rl_bp);
        iv_blood_pressure_progress = (ImageView) mView.findViewById(R.id.iv_blood_pressure_progress);
        iv_position_pregress = (ImageView) mView.findViewById(R.id.iv_position_pregress);
        not_available_data = (ImageView) mView.findViewById(R.id.not_available_data);

        // Only the first element is read. It is shown when the first six characters of its trimmed
        // formatted time, trimmed again, equal the DateUtils.getADate string and both the low and
        // high values are non-zero. Unlike the other cards, aDate is not trimmed here before the
        // comparison.
        if(list != null && list.size()!=0){
            mBPModel=list.get(0);
            int bloodPressure_low =mBPModel.getBloodPressure_low();
            bloodPressure_high =mBPModel.getBloodPressure_high();
            String measureTime=DateUtils.getDayHourMinutes(mContext,mBPModel.getTimeInMillis());
            measureTime=measureTime.trim();
            if((aDate.equals(measureTime.substring(0,6).trim()))  &&bloodPressure_low != 0 && bloodPressure_high!=0){
                rl_bp.setVisibility(VISIBLE);
                not_available_data.setVisibility(GONE);

                // For high 120 and low 80 the text is "120/80" followed by the unit string.
                mItem_proj_value.setText(bloodPressure_high+"/"+bloodPressure_low+getResources().getString(R.string.blood_pressure_unit));
                mItem_time.setText(measureTime);

                hasMeasure = false;
                // Placement waits for the pre-draw callback because the progress image has no
                // measured width until it has been laid out.
                iv_blood_pressure_progress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    int measuredWidth = 0;
                    @Override
                    public boolean onPreDraw() {
                        // hasMeasure is reset for each new reading, so the marker is positioned
                        // once per reading.
                        if (!hasMeasure) {
                            measuredWidth = iv_blood_pressure_progress.getMeasuredWidth();
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);

                            // With no measured width yet, a fixed scale is used: a high value of
                            // 120 gives 120 * 2.227723 = 267.3, truncated to a 267 px left margin.
                            if (measuredWidth==0 ){
                                params.leftMargin= (int) (bloodPressure_high*2.227723f);
                            }else{
                                params.leftMargin= (int) ((measuredWidth/202.0f)*bloodPressure_high);
                            }

                            iv_position_pregress.setLayoutParams(params);
                            hasMeasure = true;
                        }
                        // Returning true lets the pending draw proceed.
                        return true;
                    }
                });
            }else {
                rl_bp.setVisibility(GONE);
                not_available_data.setVisibility(VISIBLE);
                // Both no-data branches render the same placeholder: "--", the unit, and the
                // getADate string.
                mItem_proj_value.setText("--"+getResources().getString(R.string.blood_pressure_unit));
                mItem_time.setText(aDate);
            }

        }else {
            rl_bp.setVisibility(GONE);
            not_available_data.setVisibility(VISIBLE);
            mItem_proj_value.setText("--"+getResources().getString(R.string.blood_pressure_unit));
            mItem_time.setText(aDate);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(mContext, BloodPressureActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Returning true for every event stops the children from handling touches, so the card's own
     * click listener receives the taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
