/*
 * Times a run and shows it over a map screen. A background thread posts a tick each second to a
 * main-thread handler, and events from the host map activity drive the distance, speed and a
 * five-dot GPS signal meter. The user pauses by holding the pause button until a semicircle fills.
 * The host is a GoogleMapActivity when the stored "map_select" is 1 and a MapActivity otherwise,
 * and the same check picks where distance and satellite data are read. Pausing saves the elapsed
 * time so that continue resumes the clock from it; complete resets the display and returns control
 * to the host.
 */
package com.tormeria.smartband.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseFragment;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.run.GoogleMapActivity;
import com.tormeria.smartband.ui.run.MapActivity;
import com.tormeria.smartband.ui.widget.view.SemicircleView;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ScreenUtils;

import de.greenrobot.event.EventBus;

public class RecordFragment extends BaseFragment implements View.OnTouchListener {
    /**
     * Handler message codes: a one-second timing tick, a hold-progress step carrying its percent
     * in arg1, and the delayed reveal of the complete and continue buttons.
     */
    private static final int UPDATE_TIMING = 1;
    private static final int UPDATE_PROGRESS = 2;
    private static final int IS_SHOW_BTN = 3;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_map_display)
    TextView tv_map_display;
    @BindView(R.id.tv_pause)
    TextView tv_pause;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.scv_pause_btn_pregress)
    SemicircleView scv_pause_btn_pregress;
    @BindView(R.id.ll_point)
    LinearLayout ll_point;
    @BindView(R.id.rl_pause)
    RelativeLayout rl_pause;
    @BindView(R.id.tv_record_gps)
    TextView tv_record_gps;
    Unbinder unbinder;
    private Context mContext;
    private GoogleMapActivity googleMapActivity;
    private MapActivity mapActivity;
    private CommandManager mManager;
    private UpdateProgressThread updateProgressThread;
    /**
     * The number of GPS dots initPoint creates; it is also the most dots setPointShow can light.
     */
    private int pointCount = 5;
    private float snrsum; //卫星总信号强度
    private int gpsCount; //卫星颗数
    private int averageSnr;//卫星平均信号强度
    private float distance;
    /**
     * The last text shown in tv_time; on pause it is parsed back to whole seconds to give
     * lastEndTime.
     */
    public String time;
    /**
     * Elapsed milliseconds, recomputed on each tick; updateUI divides by it to get speed.
     */
    public static long endTime;//计时时间
    /**
     * Wall-clock start moved back by any earlier elapsed time, so that now minus startTime gives
     * the run's total time.
     */
    private long startTime;
    private long lastEndTime; //上次的结束时间
    private boolean flag;//是否计数
    /**
     * Built on the main thread together with the fragment, so messages from the timing thread and
     * the progress thread are applied on the main thread, where the views can be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIMING:
                    // For example, if startTime is 5000 ms in the past, endTime becomes 5000 and
                    // the display reads "00:00:05".
                    endTime = System.currentTimeMillis() - startTime;
                    time = toTime(endTime);
                    {
                        if (tv_time != null) {
                            tv_time.setText(time);
                        }
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.RUN_TIMING));
                        break;
                    }
                case UPDATE_PROGRESS:
                    int progress = msg.arg1;
                    scv_pause_btn_pregress.setPercent(progress);
                    // A full semicircle means the hold completed: the clock stops, the pause is
                    // announced, and the elapsed time is saved for continue.
                    if (progress == 100) {
                        stopTiming();
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.PAUSE_OR_CONTINUE));
                        // For example, "01:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms; any
                        // milliseconds past the last whole second are dropped.
                        String[] s = time.split(":");
                        long last_hour = Long.valueOf(s[0]) * 1000 * 60 * 60;
                        long last_min = Long.valueOf(s[1]) * 1000 * 60;
                        long last_second = Long.valueOf(s[2]) * 1000;
                        long l = last_hour + last_min + last_second;
                        lastEndTime = l;
                        // Showing the buttons 200 ms later lets the final semicircle state be
                        // drawn first.
                        handler.sendEmptyMessageDelayed(IS_SHOW_BTN, 200);
                    }
                    break;
                case IS_SHOW_BTN:
                    contorlBtnIsShow(true);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent, the layout's root size attributes are not applied against a container.
        View view = inflater.inflate(R.layout.fragment_record, null);
        return view;
    }

    private Runnable TimingTask = new Runnable() {
        @Override
        public void run() {
            // flag is checked only before each sleep, so a thread that is already sleeping still
            // sends one more tick after stopTiming clears it. Each startTiming call starts a new
            // thread.
            while (flag) {
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(UPDATE_TIMING);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The host activity is cast according to the stored map choice, so it must match that
        // choice or the cast throws.
        if (SPUtils.getInt(getActivity(), "map_select") == 1) {
            googleMapActivity = (GoogleMapActivity) getActivity();
            //自定义字体
            Typeface tf = Typeface.createFromAsset(googleMapActivity.getAssets(), "fonts/number.ttf");
            tv_distance.setTypeface(tf);
            tv_time.setTypeface(tf);
            tv_speed.setTypeface(tf);
            // Only the Google map layout also gets the numeric font on the GPS and unit labels.
            tv_record_gps.setTypeface(tf);
            tv_unit.setTypeface(tf);
        } else {
            mapActivity = (MapActivity) getActivity();
            //自定义字体
            Typeface tf = Typeface.createFromAsset(mapActivity.getAssets(), "fonts/number.ttf");
            tv_distance.setTypeface(tf);
            tv_time.setTypeface(tf);
            tv_speed.setTypeface(tf);
        }
        mManager = CommandManager.getInstance(mContext);
        initPoint();
        // A touch listener, rather than a click listener, is needed because pausing depends on how
        // long the button is held.
        tv_pause.setOnTouchListener(this);
        // The clock starts from zero as soon as the view exists.
        startTiming(0);
    }

    private void initPoint() {
        for (int i = 0; i < pointCount; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setTag(i);
            imageView.setImageResource(R.drawable.gps_unsignal);
            // These sizes are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.leftMargin = 10;
            imageView.setLayoutParams(layoutParams);
            ll_point.addView(imageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing flag ends the timing thread's loop once its current sleep finishes.
        flag = false;
        handler.removeCallbacks(TimingTask);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action keeps the gesture with this view, so ACTION_UP is
        // delivered here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("onTouch", "ACTION_DOWN");
                // Each press starts a new progress thread; ACTION_UP reads updateProgressThread,
                // so a DOWN must come first.
                updateProgressThread = new UpdateProgressThread();
                updateProgressThread.start();
                break;
            case MotionEvent.ACTION_UP:
                int progress = scv_pause_btn_pregress.getPercent();
                Log.d("onTouch", "ACTION_UP " + progress);
                // Interrupting the thread wakes it from its sleep, and it then breaks out of its
                // loop.
                if (!updateProgressThread.isInterrupted()) {
                    updateProgressThread.interrupt();
                }
                // Releasing early resets the semicircle; a completed hold is left at 100 for the
                // pause path to handle.
                if (progress != 100) {
                    scv_pause_btn_pregress.setPercent(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("onTouch", "ACTION_MOVE");
                break;
        }
        return true;
    }

    class UpdateProgressThread extends Thread {
        public void run() {
            // Fifty steps of 15 ms each fill the semicircle in about 750 ms of holding.
            for (int i = 2; i <= 100; i += 2) {
                try {
                    Thread.sleep(15);
                    Message message = handler.obtainMessage();
                    message.what = UPDATE_PROGRESS;
                    message.arg1 = i;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tv_complete, R.id.tv_continue, R.id.tv_map_display})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete:
                // Completing marks the timing as paused in the app-wide flag, hides this panel,
                // and lets the host finish the run.
                AppApplication.isPauseTiming = true;
                getFragmentManager().beginTransaction().hide(this).commit();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.RUN_RECORD));
                if (SPUtils.getInt(getActivity(), "map_select") == 1) {
                    googleMapActivity.isShowBtn();
                    googleMapActivity.complete();
                } else {
                    mapActivity.isShowBtn();
                    mapActivity.complete();
                }
                // The display, the saved pause time and the time text are reset, so the next run
                // starts from zero.
                reSetRecord();
                lastEndTime = 0;
                time = "00:00:00";
                break;
            case R.id.tv_continue:
                // Resuming from lastEndTime makes the clock continue where the pause left it.
                startTiming(lastEndTime);
                // The same event type is posted for pause and for continue.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.PAUSE_OR_CONTINUE));
                contorlBtnIsShow(false);
                break;
            case R.id.tv_map_display:
                // Showing the map only hides this panel; the clock keeps running.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.RUN_RECORD));
                getFragmentManager().beginTransaction().hide(this).commit();
                if (SPUtils.getInt(mContext, "map_select") == 1) {
                    googleMapActivity.isShowBtn();
                } else {
                    mapActivity.isShowBtn();
                }
                break;
        }
    }

    private void reSetRecord() {
        tv_distance.setText("0.00");
        tv_time.setText("00:00:00");
        tv_speed.setText("0.00");
    }

    private void startTiming(long time) {
        // For example, with time = 3723000, startTime lies 1 h 2 min 3 s in the past, so the next
        // tick shows "01:02:04".
        startTime = System.currentTimeMillis() - time;
        flag = true;
        AppApplication.isPauseTiming = false;
        // A new thread is started on every call and runs until flag is cleared.
        new Thread(TimingTask).start();
    }

    private void stopTiming() {
        // The thread is not joined; it exits on its own after its current sleep.
        flag = false;
        AppApplication.isPauseTiming = true;
    }

    private String toTime(long time) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        // For example, 3723456 ms gives 1 h, 2 min and 3 s, shown as "01:02:03"; hours above 99
        // print with more digits.
        long hour = (time) / hh;
        long minute = (time - hour * hh) / mi;
        long second = (time - hour * hh - minute * mi) / ss;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    private void contorlBtnIsShow(boolean b) {
        if (b) {
            tv_pause.setVisibility(View.GONE);
            tv_map_display.setVisibility(View.GONE);
            scv_pause_btn_pregress.setVisibility(View.GONE);
            scv_pause_btn_pregress.setPercent(0);
            tv_complete.setVisibility(View.VISIBLE);
            tv_continue.setVisibility(View.VISIBLE);
            // The two buttons slide apart 80 dp to the left and the right from their shared
            // starting spot.
            ObjectAnimator animator_left = ObjectAnimator.ofFloat(tv_complete, "translationX", 0, ScreenUtils.dip2px(mContext, -80));
            ObjectAnimator animator_right = ObjectAnimator.ofFloat(tv_continue, "translationX", 0, ScreenUtils.dip2px(mContext, 80));
            animator_left.setDuration(200);
            animator_right.setDuration(200);
            animator_left.start();
            animator_right.start();
            // The listener is added after start, but the end still fires 200 ms later, and it
            // starts the blinking.
            animator_right.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    //闪烁的动画
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
                    alphaAnimation.setDuration(1000);
                    alphaAnimation.setRepeatCount(Animation.INFINITE);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    tv_distance.startAnimation(alphaAnimation);
                    tv_unit.startAnimation(alphaAnimation);
                    tv_time.startAnimation(alphaAnimation);
                    tv_speed.startAnimation(alphaAnimation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            // The buttons slide back from ±150 px offsets to zero; once that ends, they are hidden
            // and the pause controls return.
            ObjectAnimator animator_left = ObjectAnimator.ofFloat(tv_complete, "translationX", -150, 0);
            ObjectAnimator animator_right = ObjectAnimator.ofFloat(tv_continue, "translationX", 150, 0);
            animator_left.setDuration(200);
            animator_left.setRepeatMode(ValueAnimator.REVERSE);
            animator_right.setDuration(200);
            animator_left.start();
            animator_right.start();
            animator_right.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tv_complete.setVisibility(View.GONE);
                    tv_continue.setVisibility(View.GONE);
                    tv_pause.setVisibility(View.VISIBLE);
                    tv_map_display.setVisibility(View.VISIBLE);
                    scv_pause_btn_pregress.setVisibility(View.VISIBLE);
                    tv_distance.clearAnimation();
                    tv_unit.clearAnimation();
                    tv_time.clearAnimation();
                    tv_speed.clearAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    private void updateUI() {
        // distance is divided by 1000 to show it in the unit displayed next to it, with two
        // decimals.
        tv_distance.setText(String.format("%.2f", distance / 1000));
        // The zero check avoids dividing by zero before the first tick, which would print Infinity
        // or NaN.
        if (endTime == 0) {
            tv_speed.setText("0.00");
        } else {
            // If distance is in metres and endTime in milliseconds, this is km/h: 5000 m over
            // 1800000 ms gives 5000 * 3600 / 1800000 = 10.00.
            tv_speed.setText(String.format("%.2f", distance * 60 * 60 / endTime));
        }

    }


    /**
     * greenrobot EventBus calls methods with this name on the main thread for each posted
     * BaseEvent.
     */
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_DISTANCE:
                if (SPUtils.getInt(getActivity(), "map_select") == 1) {
                    // The distance is read from a static field of the chosen host class, not from
                    // the event.
                    distance = GoogleMapActivity.distance_google;
                } else {
                    distance = MapActivity.distance_gaode;
                }
                updateUI();
                break;
            case GPS_COUNT:
                if (SPUtils.getInt(getActivity(), "map_select") == 1) {
                    snrsum = GoogleMapActivity.snrsum;
                    gpsCount = GoogleMapActivity.gpsCount;
                } else {
                    // The Gaode values are read through the cast activity instance, while the
                    // Google values are read from static fields.
                    snrsum = mapActivity.snrsum;
                    gpsCount = mapActivity.gpsCount;
                }

                // The cast applies to snrsum before the integer division: 95.7 over 4 satellites
                // gives 95 / 4 = 23. When gpsCount is zero, the previous average is kept.
                if (gpsCount != 0)
                    averageSnr = (int) snrsum / gpsCount;
                // Sets zero dots when there are fewer than 3 satellites or the average is below 5,
                // and then skips the threshold ladder below.
                if (gpsCount < 3 || averageSnr < 5) {
                    setPointShow(0);
                    break;
                }
                // The average selects the dots: 30 or more lights 5, 20 lights 4, 15 lights 3, 10
                // lights 2, and 5 lights 1; for example, 23 lights 4.
                if (averageSnr >= 30) {
                    setPointShow(5);
                } else if (averageSnr >= 20) {
                    setPointShow(4);
                } else if (averageSnr >= 15) {
                    setPointShow(3);
                } else if (averageSnr >= 10) {
                    setPointShow(2);
                } else if (averageSnr >= 5) {
                    setPointShow(1);
                }
                break;
            case DEVICE_CONNECT_CHANGE:
                if (AppApplication.isConnected) {
                    // A measurement command is sent only when the device has just connected, not
                    // when it disconnects.
                    mManager.realTimeAndOnceMeasure(10, 1);
                }
                break;
        }
    }

    private void setPointShow(int count) {
        int childCount = ll_point.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView chidView = (ImageView) ll_point.getChildAt(i);
            // The first count dots are lit and the rest are reset, so a lower count dims dots lit
            // earlier.
            if (i < count) {
                chidView.setImageResource(R.drawable.gps_signal);
            } else {
                chidView.setImageResource(R.drawable.gps_unsignal);
            }
        }
    }
}
