/*
 * Runs a side menu that shows the band's connection state and battery level and opens the app's
 * other screens. onViewCreated binds the views, registers with EventBus and with a local
 * connection-state receiver, and shows or hides the camera and health weekly entries from
 * AppApplication.band_type; onDestroyView undoes both registrations and the binding. Battery
 * events, device-change events and disconnect broadcasts all end in initView, which reads
 * AppApplication's connection flag, its battery value and the saved DEVICE_ADDRESS rather than the
 * event data. onResume redraws the menu, asks CommandManager for the battery level, and asks for
 * version info unless AppApplication.isReceiveVersionInfo is set.
 */
package com.tormeria.smartband.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.jauker.widget.BadgeView;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseFragment;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.ui.HealthWeeklyActivity;
import com.tormeria.smartband.ui.camera.CameraActivity2;
import com.tormeria.smartband.ui.device.DeviceManageActivity;
import com.tormeria.smartband.ui.device.DeviceScanActivity;
import com.tormeria.smartband.ui.run.RunActivity;
import com.tormeria.smartband.ui.set.AboutActivity;
import com.tormeria.smartband.ui.set.SettingActivity;
import com.tormeria.smartband.ui.user.UserInfoActivity;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;
import com.tormeria.smartband.utils.permissions.PermissionsManager;

import de.greenrobot.event.EventBus;

public class SlidingFragment extends BaseFragment  {
    private static final String TAG = "SlidingFragment";
    private Unbinder unbinder;
    public static boolean isCharging=false;
    public static int batteryPercent =0;
    /**
     * Set by APPUPDATE events and passed to AboutActivity. It stays false until such an event
     * arrives.
     */
    private boolean isAppUpdate;
    /**
     * Set by OTAUPDATE events and passed to DeviceManageActivity when the device entry is clicked.
     */
    private boolean isOtaUpdate;
    /**
     * Set in onViewCreated. onResume calls into it, which works because a fragment's view is
     * created before it resumes.
     */
    private CommandManager mManager;

    @BindView(R.id.tv_connect_state)
    TextView tv_connect_state;
    @BindView(R.id.tv_battery_percent)
    TextView tv_battery_percent;
    @BindView(R.id.pb_battery_progress)
    ProgressBar pb_battery_progress;
    @BindView(R.id.tv_personal_info)
    TextView tv_personal_info;
    @BindView(R.id.tv_health_news)
    TextView tv_health_news;
    @BindView(R.id.tv_device_manage)
    TextView tv_device_manage;
    @BindView(R.id.tv_sliding_setting)
    TextView tv_sliding_setting;
    @BindView(R.id.tv_sliding_about)
    TextView tv_sliding_about;
    @BindView(R.id.tv_disconnect_band)
    TextView tv_disconnect_band;
    @BindView(R.id.tv_takephoto)
    TextView tv_takephoto;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sliding,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bind must come before any code uses the @BindView fields. The Unbinder it returns is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //注册EventBus
        EventBus.getDefault().register(this);
        mManager = CommandManager.getInstance(getContext());
        try {
            // Registered against mContext, and onDestroyView unregisters it only when mContext is
            // not null. A failure here is only logged, so the fragment still works without
            // connection broadcasts.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(BLEStatusChangeReceiver, makeGattUpdateIntentFilter());
        }catch (Exception e){
            Log.e(TAG, e.toString());
        }
        // A band_type of 100 or more shows the camera entry: 99 hides it and 100 shows it. The
        // BAND_VERSION_GOT event runs the same checks again, so the menu follows band_type once
        // the version event comes in.
        if (AppApplication.band_type >= 100){
              tv_takephoto.setVisibility(View.VISIBLE);
        } else{
            tv_takephoto.setVisibility(View.GONE);
        }

        // A band_type of exactly 175 hides the health weekly entry, and any other value shows it
        // again if it was gone.
        if (AppApplication.band_type == 175){
            if (tv_health_news.getVisibility() == View.VISIBLE) {
                tv_health_news.setVisibility(View.GONE);
            }
        }else{
            if (View.GONE == tv_health_news.getVisibility()) {
                tv_health_news.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Shows the connected state only when AppApplication.isConnected is true and a non-empty
     * DEVICE_ADDRESS is saved. In that case a batteryPercent of 73 sets the bar to 73 and the text
     * to "73%". Otherwise the button reads "link bracelet" and the text "--%", while the bar still
     * takes batteryPercent.
     */
    private void initView() {

        if (AppApplication.isConnected && (!TextUtils.isEmpty(SPUtils.getString(mContext, "DEVICE_ADDRESS", "")))){
            tv_connect_state.setText(R.string.connected);
            tv_disconnect_band.setText(R.string.disconnect_band);
            pb_battery_progress.setProgress((AppApplication.batteryPercent));
            tv_battery_percent.setText(AppApplication.batteryPercent+"%");

        }else{
            // This branch does nothing when tv_connect_state is null, which is the case after
            // unbind has cleared the fields.
            if (tv_connect_state != null) {
                tv_connect_state.setText(R.string.disconnect);
                tv_disconnect_band.setText(R.string.link_bracelet);
                pb_battery_progress.setProgress((AppApplication.batteryPercent));
                tv_battery_percent.setText("--%");
            }
        }
    }

    /**
     * EventBus delivers UpdateEvent posts to this method on the main thread because of the
     * onEventMainThread name, so the method can touch views directly.
     */
    public void onEventMainThread(UpdateEvent baseEvent){
        UpdateEvent.EventType eventType = baseEvent.getEventType();
        switch(eventType){

            case APPUPDATE:
                isAppUpdate= baseEvent.isMsg();
                if(isAppUpdate){
                    //设置Badge
                    BadgeView badge = new BadgeView(mContext);
                    badge.setTargetView(tv_sliding_about);
                    badge.setBadgeMargin(100,0,0,0);
                    badge.setBadgeGravity(Gravity.CENTER);
                    badge.setText("new");

                }
                break;
            case OTAUPDATE:
                isOtaUpdate= baseEvent.isMsg();
                if(isOtaUpdate){
                    //设置Badge
                    BadgeView badge = new BadgeView(mContext);
                    badge.setTargetView(tv_device_manage);
                    badge.setBadgeMargin(100,0,0,0);
                    badge.setBadgeGravity(Gravity.CENTER);
                    badge.setText("new");
                }
                break;
            // The battery text is updated through initView, which reads
            // AppApplication.batteryPercent and not the event.
            case BAND_BATTERY:
                //电池电量
                initView();
                break;

            case BAND_VERSION_GOT:
                if (AppApplication.band_type >= 100){
                    tv_takephoto.setVisibility(View.VISIBLE);
                } else{
                    tv_takephoto.setVisibility(View.GONE);
                }

                if (AppApplication.band_type == 175){
                    if (tv_health_news.getVisibility() == View.VISIBLE) {
                        tv_health_news.setVisibility(View.GONE);
                    }
                }else{
                    if (View.GONE == tv_health_news.getVisibility()) {
                        tv_health_news.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }
    }

    /**
     * Handles BaseEvent separately from UpdateEvent. Only DEVICE_CONNECT_CHANGE does anything, and
     * it redraws the connection row.
     */
    public void onEventMainThread(BaseEvent baseEvent){
        BaseEvent.EventType eventType = baseEvent.getEventType();
        switch(eventType){
            case DEVICE_CONNECT_CHANGE:
                initView();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the menu from the stored state first and then asks the band for its battery level.
        // initView runs again when a BAND_BATTERY event arrives.
        initView();
        mManager.getBattery();
        if (!AppApplication.isReceiveVersionInfo) {
            mManager.versionInfo();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so no event or broadcast reaches the unbound
        // views and a new view registers again.
        EventBus.getDefault().unregister(this);
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(BLEStatusChangeReceiver);
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Chooses the action by view id, and the binding calls it for the eight listed ids.
     * Disconnecting asks for confirmation, and linking or opening the camera asks for permissions
     * first.
     */
    @Override
    @OnClick({R.id.tv_run,R.id.tv_device_manage,R.id.tv_personal_info, R.id.tv_sliding_setting, R.id.tv_sliding_about, R.id.tv_disconnect_band, R.id.tv_health_news, R.id.tv_takephoto})
    public void onClick(final View v) {
        switch(v.getId()) {
            case R.id.tv_run:
                RunActivity.startRunActivity(mContext);
                break;

            case R.id.tv_personal_info://点击编辑个人信息
                UserInfoActivity.startUserInfoActivity(mContext,"");
                break;
            case R.id.tv_health_news:
                HealthWeeklyActivity.startHealthWeeklyActivity(mContext);
                break;
            case R.id.tv_device_manage://设备管理
                DeviceManageActivity.startDeviceManageActivity(mContext, isOtaUpdate);
                break;
            case R.id.tv_sliding_setting:
                SettingActivity.startSettingActivity(mContext,"");
                break;
            case R.id.tv_sliding_about:

                AboutActivity.startAboutActivity(mContext,isAppUpdate);
                break;
            case R.id.tv_disconnect_band:
                // Uses the same connected test as initView, so the button's label and its action
                // agree. When connected, a click unbinds after the user confirms; otherwise it
                // opens scanning once BLE permissions are granted.
                if (AppApplication.isConnected && (!TextUtils.isEmpty(SPUtils.getString(mContext, "DEVICE_ADDRESS", "")))) {
                    String confirm = getResources().getString(R.string.set_unbind_confirm);
                    String sure = getResources().getString(R.string.base_sure);
                    showDialog(confirm, sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Marks the disconnect as made by hand, clears the saved address and
                            // the connected flag, and sends USER_UNBIND_DEVICE through
                            // Context.sendBroadcast rather than through the local manager this
                            // fragment listens on.
                            AppApplication.byhand = true;
                            SPUtils.putString(mContext, "DEVICE_ADDRESS", "");
                            AppApplication.isConnected = false;
                            Intent intent = new Intent("USER_UNBIND_DEVICE");
                            requireContext().sendBroadcast(intent);
                            dialog.dismiss();
                            // isConnected is already false at this point, so initView takes the
                            // disconnected branch.
                            initView();
                        }
                    });
                }else{
                    PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                        @Override
                        public void onGranted() {
                            AppApplication.byhand = false;
                            Intent intent = new Intent(getActivity(), DeviceScanActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong("未打开对应权限");
                        }
                    }, PermissionGroup.BLE_PERMISSIONS);
                }
                break;

            case R.id.tv_takephoto:
                PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                    @Override
                    public void onGranted() {
                        // Even with camera permission, the camera screen opens only while the band
                        // is connected; otherwise a toast asks the user to link the band. If
                        // permission is denied, nothing happens.
                        if (AppApplication.isConnected){
                            startActivity(new Intent(v.getContext(), CameraActivity2.class));
                        }else{
                            com.tormeria.smartband.utils.ToastUtils.showSingleToast(mContext,getResources().getString(R.string.please_link_band));
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                }, PermissionGroup.CAMERA_PERMISSIONS);


                break;
        }
    }

    /**
     * Picks the permissions by API level. Level 31 and above gets scan, fine location and connect;
     * levels 29 and 30 get fine location only; anything lower gets coarse and fine location. For
     * example, level 30 returns a single entry.
     */
    private static String[] getBlePermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                return new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
            }
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
    }

    /**
     * 解绑手环
     */
    private void showDialog(String message, String btnText,DialogInterface.OnClickListener listener) {
        PromptUtil.showPromptDialog(mContext, null,message
                , btnText, listener);
    }

    /**
     * Reacts only to the connection-state action. A state of 0 redraws the row, and 0 is also the
     * default when the extra is missing; any other state is ignored.
     */
    private final BroadcastReceiver BLEStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.tormeria.smartband.BROADCAST_CONNECTION_STATE":
                    int state = intent.getIntExtra("com.tormeria.smartband.EXTRA_CONNECTION_STATE", 0);
                    // 0 means disconnected
                    if (state == 0) {
                        initView();
                    }
                default:
                    break;
            }
        }
    };

    /**
     * The filter holds only the connection-state action, so the receiver gets no other broadcasts
     * from the local manager.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_CONNECTION_STATE");
        return intentFilter;
    }
}
