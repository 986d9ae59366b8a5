/*
 * Lets the user edit one of two band settings, picked by a boolean intent extra: a do-not-disturb
 * window (true, also the default) or a sedentary alert window (false). onCreate reads that flag in
 * initTitleBar, loads the saved switch and start/end times for that mode from SPUtils, and fills
 * the hour and minute wheels. Tapping the start or end row opens the wheels and sets
 * startOrEndTime, which tells upTime which text to rewrite on each wheel change. Save writes the
 * shown texts back under the mode's keys and asks CommandManager to send the setting.
 */
package com.tormeria.smartband.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.pickerview.LoopListener;
import com.tormeria.smartband.pickerview.LoopView;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.utils.SPUtils;

import java.util.ArrayList;

public class DisturbanceModelOrSedentarinessActivity extends BaseActivity2 {

    /**
     * Intent extra key; its boolean value picks the mode that initTitleBar reads back.
     */
    public static String DISTURBANCEMODEL_OR_SEDENTARINESS = "disturbanceModelOrSedentariness";
    /**
     * Values passed as that extra: true opens the do-not-disturb screen, false the sedentary alert
     * screen.
     */
    public static boolean  YE_NODISTURBANCE = true;
    public static boolean  YE_SEDENTARINESS = false;
    /**
     * Mode of this instance, set from the intent in initTitleBar and read by every later branch on
     * mode.
     */
    private boolean    YE_FLAG;

    @BindView(R.id.common_top_bar)
    CommonTopBar    mCommonTopBar;
    @BindView(R.id.ir_noti_on)
    ItemRelativeLayout  ir_noti_on;
    @BindView(R.id.tv_start)
    TextView        tv_Start;
    @BindView(R.id.tv_time_start)
    TextView        tv_Time_Start;
    @BindView(R.id.tv_end)
    TextView        tv_End;
    @BindView(R.id.tv_time_end)
    TextView        tv_Time_End;
    @BindView(R.id.time_h)
    LoopView        loopView_hour;
    @BindView(R.id.time_m)
    LoopView        loopView_min;
    @BindView(R.id.rt_start)
    RelativeLayout  rt_Start;
    @BindView(R.id.rt_end)
    RelativeLayout  rt_End;
    @BindView(R.id.rt_time)
    RelativeLayout  rt_Time;
    @BindView(R.id.introduction)
    TextView   introduction;


    /**
     * Two-digit wheel values last picked, null until a row or wheel sets them; upTime joins them
     * as "HH:MM".
     */
    private String       hour;
    private String       mins;
    /**
     * Saved texts as loaded in initSwitchState; the end text may carry the next-day prefix.
     */
    private String       startTime;
    private String       endTime;
    /**
     * 0 until a row is tapped, then 1 for start or 2 for end; upTime ignores wheel changes while
     * it is 0.
     */
    private int          startOrEndTime;
    private CommandManager mManager;
    /**
     * Switch icon inside ir_noti_on, found in initView.
     */
    private ImageView      iv_noti_on;
    /**
     * Wheel items "00" to "23" and "00" to "59", so a list index equals the hour or minute it
     * shows.
     */
    private ArrayList<String> stringsh = new ArrayList<>();
    private ArrayList<String> stringsm = new ArrayList<>();
    /**
     * Holds the loaded switch value of whichever mode is open, not only the sedentary one.
     */
    private boolean sedentariness_noti_switch;
    /**
     * Current switch state; it reaches the preferences only when Save is pressed.
     */
    private boolean isNotiOnChecked;

    /**
     * Pass YE_NODISTURBANCE or YE_SEDENTARINESS as the flag; it travels as the extra under
     * DISTURBANCEMODEL_OR_SEDENTARINESS.
     */
    public static void startDisturbanceModelOrSedentarinessActivity(Context mContext,boolean YE_FLAG) {
        Intent StartServiceActivity_ApplicationRecord = new Intent(mContext, DisturbanceModelOrSedentarinessActivity.class);
        StartServiceActivity_ApplicationRecord.putExtra(DISTURBANCEMODEL_OR_SEDENTARINESS, YE_FLAG);
        mContext.startActivity(StartServiceActivity_ApplicationRecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mManager = CommandManager.getInstance(this);
        // Order matters: initTitleBar sets YE_FLAG, which initSwitchState needs, and initView
        // finds iv_noti_on before initSwitchState sets its image.
        initTitleBar();
        initView();
        initSwitchState();
        initTimeLoop();

    }

    @Override
    public void initTitleBar() {
        // A missing extra falls back to the do-not-disturb mode.
        YE_FLAG = getIntent().getBooleanExtra(DISTURBANCEMODEL_OR_SEDENTARINESS,true);
        mCommonTopBar.setUpNavigateMode();

        if (YE_FLAG ) {
            mCommonTopBar.setTitle(R.string.disturbance_model);
            ir_noti_on.setUpLeftString(getString(R.string.open_disturbance_model));
        } else {
            mCommonTopBar.setTitle(R.string.sedentariness_alert);
            ir_noti_on.setUpLeftString(getString(R.string.noti_on));
            // In do-not-disturb mode the introduction keeps whatever text the layout gives it.
            introduction.setText(getString(R.string.sedentariness_alert_introduction));


        }

        // Save writes the switch and both displayed times under the mode's keys, then sends the
        // matching device command; empty times show a toast and nothing is saved.
        mCommonTopBar.setUpTextOption(getString(R.string.save), new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Both times must be shown before anything is stored; the switch state alone
                // cannot be saved.
                if (TextUtils.isEmpty(tv_Time_Start.getText()) || TextUtils.isEmpty(tv_Time_End.getText())){
                    Toast.makeText(DisturbanceModelOrSedentarinessActivity.this, getResources().getString(R.string.please_set_start_or_end_time), Toast.LENGTH_SHORT).show();
                    return;
                }
                rt_Time.setVisibility(View.GONE);

                if (YE_FLAG){
                    SPUtils.putBoolean(mContext, "NoObstructNotiSwitch", isNotiOnChecked);
                    SPUtils.putString(DisturbanceModelOrSedentarinessActivity.this, "NoObstructStart", tv_Time_Start.getText().toString());
                    // The end text is stored exactly as shown, next-day prefix included;
                    // initSwitchState tells the two forms apart by length.
                    SPUtils.putString(DisturbanceModelOrSedentarinessActivity.this, "NoObstructEnd", tv_Time_End.getText().toString());
                    mManager.disturbanceModel();
                }else{
                    SPUtils.putBoolean(mContext, "sedentarinessNotiSwitch", isNotiOnChecked);
                    SPUtils.putString(DisturbanceModelOrSedentarinessActivity.this, "sedentarinessStart", tv_Time_Start.getText().toString());
                    SPUtils.putString(DisturbanceModelOrSedentarinessActivity.this, "sedentarinessEnd", tv_Time_End.getText().toString());
                    mManager.sedentaryWarn();
                }
                Toast.makeText(DisturbanceModelOrSedentarinessActivity.this, R.string.save_userinfo_success, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // Takes the second child of the row's first child as the switch image, so the row layout
        // must keep that shape or the casts fail.
        iv_noti_on = (ImageView)((RelativeLayout) ir_noti_on.getChildAt(0)).getChildAt(1);
    }
    private void initTimeLoop() {
        // Zero-padding keeps every item two characters long, which the substring(0, 2) parsing and
        // indexOf lookups elsewhere rely on.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                stringsh.add("0" + i);
            } else {
                stringsh.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                stringsm.add("0" + i);
            } else {
                stringsm.add("" + i);
            }
        }
        loopView_hour.setNotLoop();
        loopView_min.setNotLoop();
        loopView_hour.setList(stringsh);
        loopView_min.setList(stringsm);
        // Both wheels start at 00; onClick moves them to the tapped row's time.
        loopView_hour.setCurrentItem(0);
        loopView_min.setCurrentItem(0);

        loopView_hour.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // hour and mins also take the wheels' items when a start or end row is tapped.
                hour = stringsh.get(item);
                upTime();
            }
        });

        loopView_min.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mins = stringsm.get(item);
                upTime();
            }
        });

    }

    // An end time not later than the start time is shown as falling on the next day
    private void upTime() {
        // Start edited: write it, then re-check the existing end text against the new start so the
        // end's next-day prefix stays right.
        if (startOrEndTime == 1){
            tv_Time_Start.setText(hour + ":" + mins);

            String s = tv_Time_End.getText().toString().trim();
            // With no end set yet, only the start text changes.
            if (!TextUtils.isEmpty(s)){
                int startTime_h = Integer.parseInt(hour);
                int startTime_m = Integer.parseInt(mins);

                String[] time = s.split(":");
                if (time != null && time.length == 2){
                    String timeh = time[0];
                    // The last two characters of the part before ':' drop any next-day prefix.
                    // E.g. an end of next-day "06:30" with a new start of 05:00 gives 5 < 6, so it
                    // becomes plain "06:30"; with start 22:00 it keeps the prefix.
                    String time_h = timeh.substring(timeh.length() - 2);
                    int endTime_h = Integer.parseInt(time_h);
                    int endTime_m = Integer.parseInt(time[1]);
                    if (startTime_h < endTime_h){
                        s = String.format("%02d", endTime_h) + ":" + String.format("%02d", endTime_m);
                    }else if (startTime_h == endTime_h &&  startTime_m < endTime_m){
                        s = String.format("%02d", endTime_h) + ":" + String.format("%02d", endTime_m);
                    }else{
                        s = getString(R.string.next_day) + String.format("%02d", endTime_h) + ":" + String.format("%02d", endTime_m);
                    }
                    tv_Time_End.setText(s);
                }
            }
        }else if (startOrEndTime == 2){
            // Assumes a non-empty start text is exactly "HH:MM"; with an empty start the end is
            // shown as picked.
            if (TextUtils.isEmpty(tv_Time_Start.getText())){
                tv_Time_End.setText(hour + ":" + mins);
                return;
            }
            // Characters 0-1 are the hour and everything after the colon at index 2 the minutes.
            // E.g. start "23:00" with 01:15 picked gives 23 > 1, so the end reads next day plus
            // "01:15".
            String time_h = tv_Time_Start.getText().toString().substring(0,2);
            String time_m = tv_Time_Start.getText().toString().substring(3);
            int startTime_h = Integer.parseInt(time_h);
            int startTime_m = Integer.parseInt(time_m);
            int endTime_h = Integer.parseInt(hour);
            int endTime_m = Integer.parseInt(mins);
            String s = null;
            if (startTime_h < endTime_h){
                s = hour + ":" + mins;
            }else if (startTime_h == endTime_h &&  startTime_m < endTime_m){
                s = hour + ":" + mins;
            }else {
                s = getString(R.string.next_day) + hour + ":" + mins;
            }
            tv_Time_End.setText(s);
        }
    }

    private void initSwitchState() {
        if (YE_FLAG){
            // Both modes default to off with empty times when nothing is saved.
            sedentariness_noti_switch = SPUtils.getBoolean(this,"NoObstructNotiSwitch",false);
            startTime = SPUtils.getString(this,"NoObstructStart","");
            endTime = SPUtils.getString(this,"NoObstructEnd","");
        }else {
            sedentariness_noti_switch = SPUtils.getBoolean(this,"sedentarinessNotiSwitch",false);
            startTime = SPUtils.getString(this,"sedentarinessStart","");
            endTime = SPUtils.getString(this,"sedentarinessEnd","");
        }
        tv_Time_Start.setText(startTime);
        // A saved end longer than "HH:MM" was stored with the next-day prefix; its last five
        // characters are the time, and the prefix is rebuilt from the current string resource.
        if (!TextUtils.isEmpty(endTime) && endTime.length() > 5){
            tv_Time_End.setText(getString(R.string.next_day) + endTime.substring(endTime.length() - 5));
        }else{
            tv_Time_End.setText(endTime);
        }

        // Both branches call upSwitchState so labels, picker and rows match the loaded state.
        if (sedentariness_noti_switch) {
            isNotiOnChecked = true;
            iv_noti_on.setImageResource(R.drawable.noti_switch_on);
            upSwitchState();
        } else {
            isNotiOnChecked = false;
            iv_noti_on.setImageResource(R.drawable.noti_switch_off);
            upSwitchState();
        }
    }

    /**
     * Off: both labels take the second colour, the wheel panel is hidden and both rows are
     * disabled so no time can be picked; on: the rows are enabled again.
     */
    private void upSwitchState() {
        if (isNotiOnChecked) {
            tv_Start.setTextColor(0xFF545454);
            tv_End.setTextColor(0xFF545454);
        } else {
            tv_Start.setTextColor(0xFF9C9B9E);
            tv_End.setTextColor(0xFF9C9B9E);
            rt_Time.setVisibility(View.GONE);
        }
        rt_Start.setEnabled(isNotiOnChecked);
        rt_End.setEnabled(isNotiOnChecked);
    }

    @OnClick({R.id.ir_noti_on, R.id.rt_start, R.id.rt_end})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ir_noti_on:
                // The icon is chosen from the old state before the flip, so it ends up showing the
                // new state.
                if (isNotiOnChecked) {
                    iv_noti_on.setImageResource(R.drawable.noti_switch_off);
                } else {
                    iv_noti_on.setImageResource(R.drawable.noti_switch_on);
                }
                isNotiOnChecked = !isNotiOnChecked;

                // The AppApplication flag changes at once, while the stored switch waits for Save.
                if (YE_FLAG){
                    AppApplication.isNoObstructWarnOn = isNotiOnChecked;
                }else {
                    AppApplication.isSedentarinessWarnOn = isNotiOnChecked;
                }
                upSwitchState();
                break;

            case R.id.rt_start:
                rt_Time.setVisibility(View.VISIBLE);
                // Wheels jump to the current start time, or 00:00 when none is set; characters 0-1
                // and 3-4 of "HH:MM" are the list indexes directly.
                loopView_hour.setCurrentItem(tv_Time_Start.getText().length() == 0 ? 0
                        : Integer.parseInt(tv_Time_Start.getText().toString().substring(0, 2)));
                loopView_min.setCurrentItem(tv_Time_Start.getText().length() == 0 ? 0
                        : Integer.parseInt(tv_Time_Start.getText().toString().substring(3, 5)));
                startOrEndTime = 1;
                // hour and mins are seeded from the wheels so a later change on just one wheel
                // still has the other's value.
                hour = stringsh.get(loopView_hour.getCurrentItem());
                mins = stringsm.get(loopView_min.getCurrentItem());
                break;

            case R.id.rt_end:
                rt_Time.setVisibility(View.VISIBLE);
                String s = tv_Time_End.getText().toString().trim();
                // With an empty end text the wheels stay where they were, so the end starts from
                // the last shown position.
                if (!TextUtils.isEmpty(s)){
                    String time_split[] = s.split(":");
                    if (time_split != null && time_split.length == 2){
                        // Same prefix stripping as in upTime; the two-digit parts are looked up as
                        // list items.
                        loopView_hour.setCurrentItem(stringsh.indexOf(time_split[0].substring(time_split[0].length() - 2)));
                        loopView_min.setCurrentItem(stringsm.indexOf(time_split[1]));
                    }else{
                        loopView_hour.setCurrentItem(0);
                        loopView_min.setCurrentItem(0);
                    }
                }
                startOrEndTime = 2;
                hour = stringsh.get(loopView_hour.getCurrentItem());
                mins = stringsm.get(loopView_min.getCurrentItem());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Both modes share this layout; initTitleBar sets the mode-specific texts.
        return R.layout.activity_disturbance_model;
    }
}
