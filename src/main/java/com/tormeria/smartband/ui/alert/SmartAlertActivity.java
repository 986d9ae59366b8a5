/*
 * Shows the smart-alert menu: rows that open the clock, app, do-not-disturb and sedentary alert
 * screens, plus two switches for incoming-call and SMS alerts. onCreate finds the switch icons,
 * then loads both switches from SPUtils and sets their images. Each switch tap flips its state,
 * stores it at once and copies it into a flag on AppApplication, so this screen has no save step.
 */
package com.tormeria.smartband.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.utils.SPUtils;

public class SmartAlertActivity extends BaseActivity2 {

    @BindView(R.id.common_top_bar)
    CommonTopBar    mCommonTopBar;
    @BindView(R.id.il_clock_alarm)
    ItemLinearLayout   il_clock_alarm;
    @BindView(R.id.il_app_alarm)
    ItemLinearLayout   il_app_alarm;
    @BindView(R.id.il_sedentariness_alarm)
    ItemLinearLayout   il_sedentariness_alarm;
    @BindView(R.id.ir_incall_noti)
    ItemRelativeLayout  ir_incall_noti;
    @BindView(R.id.ir_sms_noti)
    ItemRelativeLayout  ir_sms_noti;
    @BindView(R.id.il_disturbance_model)
    ItemLinearLayout  il_disturbance_model;


    private CommandManager mManager;
    private int       bandType;
    private boolean   isAntiLostChecked;

    private boolean isincallChecked = false;
    private boolean isSmsChecked    = false;

    private ImageView mIv_noti_incall;
    private ImageView mIv_noti_sms;

    public static void startSmartAlertActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, SmartAlertActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initSwitchState, which sets images on the icons initView finds.
        mManager = CommandManager.getInstance(this);
        bandType = AppApplication.band_type;
        initTitleBar();
        initView();
        initSwitchState();
    }

    private void initView() {
        // Each icon is the second child of its row's first child; the casts fail if the row layout
        // changes shape.
        mIv_noti_incall = (ImageView)((RelativeLayout) ir_incall_noti.getChildAt(0)).getChildAt(1);
        mIv_noti_sms = (ImageView)((RelativeLayout) ir_sms_noti.getChildAt(0)).getChildAt(1);
    }

    private void initSwitchState() {

        // Call and SMS alerts default to on when nothing is saved; the anti-lost switch defaults
        // to off.
        isincallChecked = SPUtils.getBoolean(this, SPUtils.IN_CALL_WARN_SWITCH, true);
        isSmsChecked = SPUtils.getBoolean(this, SPUtils.IN_SMS_WARN_SWITCH, true);
        isAntiLostChecked = SPUtils.getBoolean(this, SPUtils.IN_ANTI_LOST_SWITCH, false);

        if (isincallChecked) {
            mIv_noti_incall.setImageResource(R.drawable.noti_switch_on);
        } else {
            mIv_noti_incall.setImageResource(R.drawable.noti_switch_off);
        }

        if (isSmsChecked) {
            mIv_noti_sms.setImageResource(R.drawable.noti_switch_on);
        } else {
            mIv_noti_sms.setImageResource(R.drawable.noti_switch_off);
        }
    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.smart_alert);

    }

    @OnClick({R.id.il_clock_alarm, R.id.il_app_alarm,R.id.il_sedentariness_alarm, R.id.ir_incall_noti, R.id.ir_sms_noti,R.id.il_disturbance_model, 2131362633})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.il_clock_alarm:
                    ClockAlertActivity.startClockAlertActivity(mContext);
                break;

            case R.id.il_app_alarm:
                AppAlertActivity.startAppAlertActivity(mContext);
                break;

            case R.id.il_disturbance_model:
                // The do-not-disturb and sedentary rows open the same activity; only the boolean
                // flag differs.
                DisturbanceModelOrSedentarinessActivity.startDisturbanceModelOrSedentarinessActivity(mContext,DisturbanceModelOrSedentarinessActivity.YE_NODISTURBANCE);
                break;

            case R.id.il_sedentariness_alarm:
            DisturbanceModelOrSedentarinessActivity.startDisturbanceModelOrSedentarinessActivity(mContext,DisturbanceModelOrSedentarinessActivity.YE_SEDENTARINESS);
                break;

            case R.id.ir_incall_noti:
                // Flip first so the icon, preference and app flag all get the new value.
                isincallChecked = !isincallChecked;
                if (isincallChecked) {
                    mIv_noti_incall.setImageResource(R.drawable.noti_switch_on);
                } else {
                    mIv_noti_incall.setImageResource(R.drawable.noti_switch_off);
                }
                SPUtils.putBoolean(this, SPUtils.IN_CALL_WARN_SWITCH, isincallChecked);
                // The preference keeps the value across launches; the static AppApplication flag
                // holds it for the running process.
                AppApplication.isIncallWarnOn = isincallChecked;
                break;

            case R.id.ir_sms_noti:
                // Same flip, icon, store and flag steps as the call switch, for SMS.
                isSmsChecked = !isSmsChecked;
                if (isSmsChecked) {
                    mIv_noti_sms.setImageResource(R.drawable.noti_switch_on);
                } else {
                    mIv_noti_sms.setImageResource(R.drawable.noti_switch_off);
                }
                SPUtils.putBoolean(this, SPUtils.IN_SMS_WARN_SWITCH, isSmsChecked);
                AppApplication.isInSMSWarnOn = isSmsChecked;
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_alert;
    }
}
