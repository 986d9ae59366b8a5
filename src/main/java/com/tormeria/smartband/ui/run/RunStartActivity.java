/*
 * Runs a countdown screen before a run and then opens a map screen. init loads two animations and
 * posts message 2, which schedules the first tick one second later. Each message 0 tick
 * pre-decrements i, shows the new number and animates it, then schedules the next tick. After the
 * tick that shows 1, message 1 shows "GO!", picks the map activity from the stored map_select
 * value and finishes this activity.
 */
package com.tormeria.smartband.ui.run;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.utils.SPUtils;

public class RunStartActivity extends BaseActivity2 {

    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    /**
     * Countdown counter: it starts at 4 and is pre-decremented before display, so the screen shows
     * 3, 2, 1.
     */
    private int i = 4;
    private AnimationSet animationSet;
    private AnimationSet animationSet2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(0XFFF39801);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();

        setNumber();
    }

    private void setNumber() {
        Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
        tv_countdown.setTypeface(fontType);
    }


    private void init() {

        initTitleBar();

        animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.number);
        animationSet2 = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.number2);
        // The start offset applies each time animationSet2 is started from the first animation's
        // end callback.
        animationSet2.setStartOffset(433);
        handler.sendEmptyMessage(2);
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mCommonTopBar.setBackground(0XFFF39801);
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.run);
    }

    /**
     * Created during construction on the main thread, so messages are handled on the main looper
     * where the views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    tv_countdown.startAnimation(animationSet);
                    // The listener is set again on each tick. At the end of the first animation it
                    // plays the second one, except when i is 1, so the final number gets only the
                    // first animation.
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (i != 1) {
                                tv_countdown.startAnimation(animationSet2);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    tv_countdown.setText(--i + "");
                    // Trace: the first tick shows 3 and schedules 0, the next shows 2 and
                    // schedules 0, and the next shows 1 and schedules 1 for "GO!".
                    if (i > 1) {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    if (i == 1) {
                        sendEmptyMessageDelayed(1, 1000);
                    }

                    break;
                case 1:
                    tv_countdown.setText("GO!");
                    int mapSelect = SPUtils.getInt(RunStartActivity.this, "map_select");
                    Log.i("map", mapSelect + "");
                    // A stored map_select of 1 opens GoogleMapActivity and any other value opens
                    // MapActivity; finish keeps back navigation from returning to the countdown.
                    if (mapSelect == 1) {//google地图
                        Intent intent = new Intent(RunStartActivity.this, GoogleMapActivity.class);
                        startActivity(intent);
                        finish();

                    }else{//高德地图
                        Intent intent = new Intent(RunStartActivity.this, MapActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 2:
                    // Only entry point, posted once from init; it adds a one-second pause before
                    // the first number changes.
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks and the pending "GO!" message so no activity is launched after this
        // screen is destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_start;
    }
}
