/*
 * Home-screen card that shows the first blood-oxygen reading of a list as a percentage with its
 * formatted time, plus a marker slid along a progress image, or a no-data placeholder. The
 * constructor inflates the layout and calls setDBmodelsToView(null), so the placeholder shows
 * until a caller passes readings. Later calls run the same path again. Any tap on the card is
 * intercepted and opens BloodOxActivity.
 */
package com.tormeria.smartband.ui.widget.view.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.measure.BloodOxActivity;
import com.tormeria.smartband.utils.DateUtils;

import java.util.List;

public class HomeBloodOxygenView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private DBModel mBPModel;
    private int bloodOxygen;
    private TextView mItem_time;
    private TextView mItem_proj_value;
    private ImageView iv_blood_oxygen_progress;
    private RelativeLayout rl_bo;
    private ImageView iv_bo;
    private ImageView not_available_data;

    /**
     * Shared by every pre-draw listener this view registers; false means the marker still has to
     * be placed for the latest reading.
     */
    private boolean hasMeasure=false;

    public HomeBloodOxygenView(Context context) {
        this(context,null);
    }

    public HomeBloodOxygenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        mView = View.inflate(context, R.layout.item_home_blood_oxygen, null);
        this.addView(mView);
        this.setClickable(true);
        this.setOnClickListener(this);
        // Runs the empty-input branch, which is also where the child-view fields are first
        // assigned.
        setDBmodelsToView(null);
    }

    /**
     * Only list.get(0) is used, and null or empty input shows "--" with the unit string. A reading
     * is shown only when the first six characters of its formatted time, trimmed, equal the
     * trimmed DateUtils.getADate string and the value is non-zero; otherwise "--%" is shown with
     * that date string. A formatted time shorter than six characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public void setDBmodelsToView(List<DBModel> list){
        String aDate=DateUtils.getADate(mContext);
        aDate = aDate.trim();

        mItem_time = (TextView) mView.findViewById(R.id.home_blood_oxygen_time);
        mItem_proj_value = (TextView) mView.findViewById(R.id.home_blood_oxygen_value);
        rl_bo= (RelativeLayout) mView.findViewById(R.id.rl_bo);
        iv_blood_oxygen_progress = (ImageView) mView.findViewById(R.id.iv_blood_oxygen_progress);
        iv_bo = (ImageView) mView.findViewById(R.id.iv_bo);
        not_available_data = (ImageView) mView.findViewById(R.id.not_available_data);
        if(list != null && list.size()>0){
            mBPModel=list.get(0);
            bloodOxygen =mBPModel.getBloodOxygen();
            String measureTime=DateUtils.getDayHourMinutes(mContext,mBPModel.getTimeInMillis());
            measureTime=measureTime.trim();
            if(aDate.equals(measureTime.substring(0,6).trim()) &&bloodOxygen != 0){
                rl_bo.setVisibility(VISIBLE);
                not_available_data.setVisibility(GONE);
                mItem_proj_value.setText(bloodOxygen+"%");
                mItem_time.setText(measureTime);

                hasMeasure = false;
                // The marker position depends on the progress image's measured width, which is
                // only known after layout, so it is computed just before drawing.
                iv_blood_oxygen_progress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    int measuredWidth = 0;
                    @Override
                    public boolean onPreDraw() {
                        // hasMeasure is reset for each new reading, so the marker is placed once
                        // per reading; after that the listeners do nothing.
                        if (!hasMeasure) {
                            measuredWidth = iv_blood_oxygen_progress.getMeasuredWidth();
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            Log.d("lq12","measuredWidth:"+measuredWidth);
                            // Before measurement the width is 0, so a fixed scale is used: a
                            // reading of 98 gives 98 * 2.9411764 = 288.2, truncated to a 288 px
                            // left margin.
                            if (measuredWidth==0 ){
                                params.leftMargin= (int) (bloodOxygen*2.9411764f);
                            }else{
                                params.leftMargin= (int) ((measuredWidth/102.0f)*bloodOxygen);
                            }

                            // The marker gets fresh WRAP_CONTENT params whose only placement is
                            // the computed left margin.
                            iv_bo.setLayoutParams(params);
                            hasMeasure = true;
                        }
                        // Returning true lets the current draw pass go ahead.
                        return true;
                    }
                });
            }else {
                rl_bo.setVisibility(GONE);
                not_available_data.setVisibility(VISIBLE);
                mItem_proj_value.setText("--%");
                mItem_time.setText(aDate);
            }
        }else {
            rl_bo.setVisibility(GONE);
            not_available_data.setVisibility(VISIBLE);
            mItem_proj_value.setText("--"+getResources().getString(R.string.blood_oxygen_unit));
            mItem_time.setText(aDate);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent=new Intent(mContext, BloodOxActivity.class);
        mContext.startActivity(intent);

    }

    /**
     * Consuming every touch here keeps the children from receiving events, so the whole card acts
     * as one click target for onClick.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
