/*
 * Shows the device settings screen: battery level, switches for raise-to-light, on-time
 * measurement and the "ping bao" display, and entries for finding the band, alerts, connection
 * management, watch faces and firmware update. Switch states are loaded from SharedPreferences
 * through SPUtils, and each tap writes the new value back, updates a static flag on AppApplication
 * and sends the matching command through the shared CommandManager. Connection and band events
 * come through EventBus: a DEVICE_CONNECT_CHANGE dims or restores the items, BAND_VERSION_GOT
 * redoes the band-type visibility rules, and BAND_BATTERY redraws the battery. In onCreate,
 * initView must run before initSwitchState, because initView is what looks up the switch icon
 * views that initSwitchState draws into.
 */
package com.tormeria.smartband.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.calsalio.comres.widget.CommonTopBar;
import com.jauker.widget.BadgeView;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.ui.alert.SmartAlertActivity;
import com.tormeria.smartband.ui.biaopan.UploadWatchActivity;
import com.tormeria.smartband.ui.set.CheckUpdateActivity;
import com.tormeria.smartband.ui.set.CheckUpdateActivity3;
import com.tormeria.smartband.ui.set.OTAActivity;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.ui.widget.view.CircleView;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.ShareUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;
import com.tormeria.smartband.utils.permissions.PermissionsManager;

import de.greenrobot.event.EventBus;

public class DeviceManageActivity extends BaseActivity2 {
    /**
     * Set to the most recently created instance in onCreate, so other code can reach the running
     * screen.
     */
    public static DeviceManageActivity instance;
    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.item_find_band)
    ItemLinearLayout item_find_band;

    @BindView(R.id.item_smart_alert)
    ItemLinearLayout item_smart_alert;

    @BindView(R.id.ir_up_lightscreen)
    ItemRelativeLayout ir_up_lightscreen;

    @BindView(R.id.ir_on_time_measure)
    ItemRelativeLayout ir_on_time_measure;

    @BindView(R.id.item_version_update)
    ItemLinearLayout item_version_update;

    @BindView(R.id.item_connect_manage)
    ItemLinearLayout itemConnectManage;

    @BindView(R.id.ir_show_pingBao)
    ItemRelativeLayout irShowPingBao;

    @BindView(R.id.watch_bg)
    ItemRelativeLayout watchBg;

    @BindView(R.id.pb_remain_battery)
    CircleView pb_remain_battery;
    @BindView(R.id.tv_battery_percent)
    TextView tv_battery_percent;

    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;

    /**
     * These two flags mirror the stored switch values; they are loaded in initSwitchState and
     * flipped after each tap, so they decide whether the next tap sends 0 or 1.
     */
    private boolean isUpLightScreenChecked;
    private boolean isOnTimeMeasureChecked;
    private CommandManager mManager;
    private View rootview;
    private ImageView iv_on_time_measure;
    private ImageView iv_up_lightscreen;

    /**
     * Mirrors the "PING_BAO_SWITCH_STATUS" preference, which defaults to true when the key is
     * absent.
     */
    private boolean showPingBao;

    /**
     * The isUpdate extra is read in onCreate and defaults to false when a caller leaves it out.
     */
    public static void startDeviceManageActivity(Context context, boolean isUpdate) {
        Intent intent = new Intent(context, DeviceManageActivity.class);
        intent.putExtra("isUpdate", isUpdate);
        context.startActivity(intent);
    }

    private static final String TAG = DeviceManageActivity.class.getSimpleName();
    private ImageView ir_show_pingBao_iv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootview = findViewById(R.id.root);
        // The command manager is fetched before any click can reach a handler that uses it.
        mManager = CommandManager.getInstance(this);

        instance = this;
        EventBus.getDefault().register(this);
        initTitleBar();
        // Dimming and click state are applied from the static connection flag before the rest of
        // the views are set up.
        initViewShow(AppApplication.isConnected);
        initView();
        initSwitchState();

        if (getIntent().getBooleanExtra("isUpdate", false)) {
            BadgeView badgeView = new BadgeView(mContext);
            badgeView.setBadgeGravity(Gravity.CENTER);
            badgeView.setText("new");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Asks for the battery level each time the screen comes to the front; the displayed value
        // changes when a BAND_BATTERY event arrives, not here.
        mManager.getBattery();

    }

    private void initView() {
        showPingBao = SPUtils.getBoolean(this, "PING_BAO_SWITCH_STATUS", true);
        // Reaches into the item's layout: its first child must be a RelativeLayout whose second
        // child is the switch ImageView, or this cast throws.
        ir_show_pingBao_iv = (ImageView) ((RelativeLayout) irShowPingBao.getChildAt(0)).getChildAt(1);
        ir_show_pingBao_iv.setImageResource(showPingBao ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);

        // Both switches are hidden for band type 0xAF and shown for any other type, but only when
        // the current visibility differs, so calling this again leaves them unchanged.
        if (AppApplication.band_type == 0xAF) {
            if (View.VISIBLE == ir_on_time_measure.getVisibility()) {
                ir_on_time_measure.setVisibility(View.GONE);
                ir_up_lightscreen.setVisibility(View.GONE);
            }
        } else if (View.GONE == ir_on_time_measure.getVisibility()) {
            ir_on_time_measure.setVisibility(View.VISIBLE);
            ir_up_lightscreen.setVisibility(View.VISIBLE);
        }
        // F602 hides the on-time measure switch
        String connectedDeviceName = SPUtils.getString(this, "connectedDeviceName", "");
        // Runs after the type check; for a name other than F602 the on-time item is made
        // visible only when the band type is not 0xAF.
        if (connectedDeviceName.equals("F602")) {
            ir_on_time_measure.setVisibility(View.GONE);
        } else if (AppApplication.band_type != 0xAF) {
            ir_on_time_measure.setVisibility(View.VISIBLE);
        }


        // Uses the same child layout as the ping bao item; these two fields must be set before
        // initSwitchState or onViewClicked use them.
        iv_on_time_measure = (ImageView) (((RelativeLayout) ir_on_time_measure.getChildAt(0)).getChildAt(1));
        iv_up_lightscreen = (ImageView) (((RelativeLayout) ir_up_lightscreen.getChildAt(0)).getChildAt(1));

        // The first two colours are ARGB values: white at 0x66 alpha, then opaque white.
        pb_remain_battery.setPaintColor(0x66FFFFFF, 0xffffffff, 15);
        setBatteryPower();

        // The "show_ping_bao" preference defaults to false, which hides both the watch face item
        // and the ping bao switch.
        boolean showPingIma = SPUtils.getBoolean(this, "show_ping_bao", false);
        SPUtils.getBoolean(this, "SHOW_PING_BAO_SWITCH", false);

        watchBg.setVisibility(showPingIma ? View.VISIBLE : View.GONE);
        irShowPingBao.setVisibility(showPingIma ? View.VISIBLE : View.GONE);
    }


    /**
     * Reads the static battery value, so it shows whatever was last stored there; for example, 75
     * displays as "75" followed by the blood_oxygen_unit string.
     */
    private void setBatteryPower() {
        pb_remain_battery.setPercent(AppApplication.batteryPercent);

        tv_battery_percent.setText(AppApplication.batteryPercent + getResources().getString(R.string.blood_oxygen_unit));
    }

    /**
     * When disconnected, the items drop to half opacity and stop taking clicks; itemConnectManage
     * is left out so the connection screen stays reachable.
     */
    private void initViewShow(boolean isConnected) {

        item_find_band.setAlpha(isConnected ? 1 : 0.5f);
        item_smart_alert.setAlpha(isConnected ? 1 : 0.5f);

        ir_up_lightscreen.setAlpha(isConnected ? 1 : 0.5f);
        ir_on_time_measure.setAlpha(isConnected ? 1 : 0.5f);
        item_version_update.setAlpha(isConnected ? 1 : 0.5f);

        irShowPingBao.setAlpha(isConnected ? 1 : 0.5f);
        watchBg.setAlpha(isConnected ? 1 : 0.5f);

        item_find_band.setClickable(isConnected);
        item_smart_alert.setClickable(isConnected);

        ir_up_lightscreen.setClickable(isConnected);
        ir_on_time_measure.setClickable(isConnected);
        item_version_update.setClickable(isConnected);

        irShowPingBao.setClickable(isConnected);
        watchBg.setClickable(isConnected);

    }

    /**
     * Missing keys default to false, so a fresh install shows both switches off.
     */
    private void initSwitchState() {
        boolean onTimeMeasureState = SPUtils.getBoolean(this, "onTimeMeasureSwitch", false);
        boolean upLightScreenState = SPUtils.getBoolean(this, "upLightScreenSwitch", false);

        if (upLightScreenState) {
            isUpLightScreenChecked = true;
            iv_up_lightscreen.setImageResource(R.drawable.noti_switch_on);
        } else {
            isUpLightScreenChecked = false;
            iv_up_lightscreen.setImageResource(R.drawable.noti_switch_off);
        }

        if (onTimeMeasureState) {
            isOnTimeMeasureChecked = true;
            iv_on_time_measure.setImageResource(R.drawable.noti_switch_on);
        } else {
            isOnTimeMeasureChecked = false;
            iv_on_time_measure.setImageResource(R.drawable.noti_switch_off);
        }

    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.device_manage);
    }

    @OnClick({R.id.item_connect_manage, R.id.item_find_band, R.id.item_smart_alert, R.id.ir_up_lightscreen,
            R.id.ir_on_time_measure, R.id.item_version_update, R.id.watch_bg, R.id.ir_show_pingBao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.watch_bg:
                // The watch face upload screen opens only after camera permission is granted; a
                // denial does nothing.
                PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(DeviceManageActivity.this, UploadWatchActivity.class));
                    }

                    @Override
                    public void onDenied() {

                    }
                }, PermissionGroup.CAMERA_PERMISSIONS);
                break;
            case R.id.item_connect_manage:
                Log.i(TAG, "item_connect_manage");
                ConnectManagerActivity.startConnectManagerActivity(mContext);
                break;
            case R.id.item_find_band:
                // Sent directly to the band; this item only takes clicks while connected, because
                // initViewShow turns its clickability off otherwise.
                mManager.findBand();
                break;
            case R.id.item_smart_alert:
                SmartAlertActivity.startSmartAlertActivity(mContext);
                break;
            case R.id.ir_up_lightscreen:
                // Sends 0 to turn the feature off or 1 to turn it on, then saves the preference
                // and the static flag so all three agree before the local flag is flipped.
                if (isUpLightScreenChecked) {
                    mManager.upHandLightScreen(0);
                    iv_up_lightscreen.setImageResource(R.drawable.noti_switch_off);
                    SPUtils.putBoolean(this, "upLightScreenSwitch", false);
                    AppApplication.isUpLightScreenWarnOn = false;
                } else {
                    mManager.upHandLightScreen(1);
                    iv_up_lightscreen.setImageResource(R.drawable.noti_switch_on);
                    SPUtils.putBoolean(this, "upLightScreenSwitch", true);
                    AppApplication.isUpLightScreenWarnOn = true;
                }
                isUpLightScreenChecked = !isUpLightScreenChecked;
                break;
            case R.id.ir_on_time_measure:
                // Same toggle order as raise-to-light: command, icon, preference, static flag,
                // then the local flag.
                if (isOnTimeMeasureChecked) {
                    mManager.onTimeMeasure(0);
                    iv_on_time_measure.setImageResource(R.drawable.noti_switch_off);
                    SPUtils.putBoolean(this, "onTimeMeasureSwitch", false);
                    AppApplication.isOnTimeMeasureWarnOn = false;
                } else {
                    mManager.onTimeMeasure(1);
                    iv_on_time_measure.setImageResource(R.drawable.noti_switch_on);
                    SPUtils.putBoolean(this, "onTimeMeasureSwitch", true);
                    AppApplication.isOnTimeMeasureWarnOn = true;
                }
                isOnTimeMeasureChecked = !isOnTimeMeasureChecked;
                break;
            case R.id.ir_show_pingBao:
                // The flag is flipped first, so the icon, the stored value and the command (1 for
                // on, 0 for off) all use the new state.
                showPingBao = !showPingBao;
                ir_show_pingBao_iv.setImageResource(showPingBao ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, "PING_BAO_SWITCH_STATUS", showPingBao);
                mManager.setShowPingBao(showPingBao ? 1 : 0);
                break;

            case R.id.item_version_update:
                // choose the upgrade flow by device name, firmware type and version
                int type = (int) SPUtils.getFloat(this, SPUtils.BAND_VERSION_TYPE, 0);
                Log.i(TAG, "type//:" + type);//0xBC 188
                float version = SPUtils.getFloat(this, SPUtils.BAND_VERSION, 0);
                Log.i(TAG, "bandVersion//:" + version);
                String name = SPUtils.getString(this, "connectedDeviceName", "");
                Log.i(TAG, "name//:" + name);
                Log.i(TAG, "hantianxia: " + AppApplication.isHanTianXia);
                Log.i(TAG, (version >= 1.04f) + "");
                Log.i(TAG, (version >= 1.04f && version <= 1.99f) + "");
                // Picks the OTA screen only for device "M4" with type 188 and a version from 1.04
                // to 1.99; for example, version 1.05 matches, while 2.0 or a different name falls
                // through to the isHanTianXia choice below.
                if (name.equals("M4") && type == 188 && version >= 1.04f && version <= 1.99f) {
                    startActivity(new Intent(this, OTAActivity.class));//new ota
                } else {
                    if (AppApplication.isHanTianXia) {
                        startActivity(new Intent(this, CheckUpdateActivity3.class));//method3
                    } else {
                        CheckUpdateActivity.startCheckUpdateActivity(mContext);
                    }
                }
                break;

            case R.id.right_img_two:
                // Shares content built from the root layout.
                ShareUtils.showShareDialog(this, root);
                break;
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        BaseEvent.EventType eventType = event.getEventType();
        switch (eventType) {
            case DEVICE_CONNECT_CHANGE:
                initViewShow(AppApplication.isConnected);
                setBatteryPower();
                break;
        }
    }

    /**
     * Handles band data events on the main thread; BAND_VERSION_GOT can change band_type, so the
     * item visibility rules are applied again.
     */
    public void onEventMainThread(UpdateEvent event) {
        UpdateEvent.EventType eventType = event.getEventType();
        switch (eventType) {
            case BAND_VERSION_GOT:
                // Repeats the band type rule and the F602 name check from initView.
                if (AppApplication.band_type == 0xAF) {
                    if (View.VISIBLE == ir_on_time_measure.getVisibility()) {
                        ir_on_time_measure.setVisibility(View.GONE);
                        ir_up_lightscreen.setVisibility(View.GONE);
                    }
                } else if (View.GONE == ir_on_time_measure.getVisibility()) {
                    ir_on_time_measure.setVisibility(View.VISIBLE);
                    ir_up_lightscreen.setVisibility(View.VISIBLE);
                }
                if (SPUtils.getString(this, "connectedDeviceName", "").equals("F602")) {
                    ir_on_time_measure.setVisibility(View.GONE);
                }
                break;
            case BAND_BATTERY:
                // Redraws from AppApplication.batteryPercent, which is read again here.
                setBatteryPower();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that no further events reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
