/*
 * Shows the latest fatigue reading on a home-screen card and opens the fatigue screen when tapped.
 * The constructor inflates the card and calls setDBmodel with null, so the card starts with no
 * data until a caller passes a list. setDBmodel uses only the first list entry. If that entry is
 * from today, it shows the level text and time and adds a pre-draw listener that places a marker
 * over the progress bar once the bar has a width. The listener reads tiredType when it runs, so it
 * always uses the level from the most recent call.
 */
package com.tormeria.smartband.ui.widget.view.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.measure.TireActivity;
import com.tormeria.smartband.utils.DateUtils;

import java.util.List;

public class HomeTiredView extends FrameLayout implements View.OnClickListener {

    private View mView;
    private TextView mItem_time;
    private TextView mItem_proj_value;
    private ImageView iv_tired;
    private RelativeLayout rl_tired;
    Context mContext;
    /**
     * Fatigue level of the shown reading: 1, 2 and 3 select the first three labels and marker
     * spots, and any other value selects the last.
     */
    private int tiredType;
    private ImageView not_available_data;
    private ImageView iv_tired_progress;
    /**
     * Makes the pre-draw listener place the marker once per reading instead of on every frame.
     */
    private boolean hasMeasure = false;

    public HomeTiredView(Context context) {
        this(context, null);
    }

    public HomeTiredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mView = View.inflate(context, R.layout.item_home_tired, null);
        this.addView(mView);
        this.setClickable(true);
        this.setOnClickListener(this);
        setDBmodel(null);
    }

    /**
     * Views are looked up again on each call, which is why the constructor can call this before
     * anything else is set up. Only element 0 of the list is used, and both null and empty lists
     * go to the no-data branch.
     */
    public void setDBmodel(List<DBModel> dbModel) {
        String date = DateUtils.getADate(mContext).trim();
        mItem_time = mView.findViewById(R.id.home_tired_time);
        mItem_proj_value = (TextView) mView.findViewById(R.id.home_tired_proj_value);
        iv_tired_progress = (ImageView) mView.findViewById(R.id.iv_tired_progress);
        not_available_data=(ImageView) mView.findViewById(R.id.not_available_data);
        rl_tired=(RelativeLayout)mView.findViewById(R.id.rl_tired);
        iv_tired=(ImageView)mView.findViewById(R.id.iv_tired);
        if (dbModel != null&&dbModel.size()>0) {
            DBModel ble = dbModel.get(0);
            String day = DateUtils.getDayHourMinutes(mContext, ble.getTimeInMillis());
            // The first six characters of the formatted reading time, trimmed, are compared with
            // today's date string. A reading from any other day is treated as no data.
            String item=day.substring(0,6).trim();
            tiredType = ble.getTiredType();
            if (date.equals(item)) {
                rl_tired.setVisibility(VISIBLE);
                not_available_data.setVisibility(GONE);
                if (tiredType == 1){
                    mItem_proj_value.setText(getResources().getString(R.string.no_tired));
                }else if (tiredType == 2){
                    mItem_proj_value.setText(getResources().getString(R.string.mild_tired));
                }else if (tiredType == 3){
                    mItem_proj_value.setText(getResources().getString(R.string.middle_tired));
                }else {
                    mItem_proj_value.setText(getResources().getString(R.string.heavy_tired));
                }
                    mItem_time.setText(day);
                // A new listener is added on every call with today's data and never removed.
                // hasMeasure is reset here, so the marker is placed once for each new reading.
                hasMeasure = false;
                iv_tired_progress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    int n = 0;

                    @Override
                    public boolean onPreDraw() {
                        if (!hasMeasure) {
                            // Before the bar has been measured its width is 0, so 400 is used
                            // instead and the marker still gets a position.
                            n = iv_tired_progress.getMeasuredWidth();
                            if (n == 0) {
                                n = 400;
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (tiredType == 1) {
                                // The bar is split into eighths and the marker goes at the odd
                                // ones, which are the centres of four equal segments. With n = 400
                                // the margins are 50, 150, 250 and 350. With n = 410, integer
                                // division gives 51, so the margins are 51, 153, 255 and 357.
                                layoutParams.leftMargin = (n / 8);
                            } else if (tiredType == 2) {
                                layoutParams.leftMargin = (n / 8)*3;
                            } else if (tiredType == 3) {
                                layoutParams.leftMargin = (n / 8)*5;
                            } else {
                                layoutParams.leftMargin = (n / 8)*7;
                            }
                            iv_tired.setLayoutParams(layoutParams);
                            hasMeasure = true;
                        }
                        return true;
                    }
                });
            } else {
                rl_tired.setVisibility(GONE);
                not_available_data.setVisibility(VISIBLE);
                mItem_proj_value.setText("--");
                // When there is no reading for today, the card shows dashes and today's date in
                // place of a reading time.
                mItem_time.setText(date);
            }
        } else {
            rl_tired.setVisibility(GONE);
            not_available_data.setVisibility(VISIBLE);
            mItem_proj_value.setText("--");
            mItem_time.setText(date);
        }
    }

    @Override
    public void onClick(View v) {
        //点击事件跳转到疲劳度界面
        Intent intent = new Intent(mContext, TireActivity.class);
        mContext.startActivity(intent);
    }
}
