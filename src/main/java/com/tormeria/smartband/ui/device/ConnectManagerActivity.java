/*
 * Shows whether a band is connected and offers one button that either unbinds the current band or
 * starts a new scan. The screen reads its state from the static AppApplication.isConnected flag
 * and from the stored "connectedDeviceName" and "DEVICE_ADDRESS" preferences, and initView redraws
 * everything from those values. initView runs once in onCreate, again after an unbind, and again
 * whenever a DEVICE_CONNECT_CHANGE event arrives through EventBus. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so events are only delivered while it exists.
 */
package com.tormeria.smartband.ui.device;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.utils.BleUtils;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;
import com.tormeria.smartband.utils.permissions.PermissionsManager;

import de.greenrobot.event.EventBus;

public class ConnectManagerActivity extends BaseActivity2 {

    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.iv_band_connected)
    ImageView iv_band_connected;
    @BindView(R.id.tv_connect_state)
    TextView tv_connect_state;
    @BindView(R.id.rl_band_connected)
    RelativeLayout rl_band_connected;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.iv_device_connected)
    ImageView iv_device_connected;
    @BindView(R.id.tv_disconnect_band)
    TextView tv_disconnect_band;
    @BindView(R.id.divider)
    View divider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_manager;
    }

    /**
     * Starts the screen without extras; everything it shows is read from shared state.
     */
    public static void startConnectManagerActivity(Context context) {
        Intent intent = new Intent(context, ConnectManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any connection event can be delivered, and it must be
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitleBar();
        initView();
    }

    /**
     * Rebuilds the whole screen from the current connection flag, so it can be called repeatedly
     * and always gives the same result for the same state.
     */
    private void initView() {
        iv_band_connected.setImageResource(AppApplication.isConnected ? R.drawable.band_connect : R.drawable.band_unconnect);
        tv_device_name.setVisibility(AppApplication.isConnected ? View.VISIBLE : View.INVISIBLE);
        if (AppApplication.isConnected) {
            // Both values come from preferences with an empty-string default, so a missing key
            // behaves like an empty value.
            String name = SPUtils.getString(mContext, "connectedDeviceName", "");
            String address = SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
            // When no name is stored the address is shown instead; for example, an empty name with
            // a stored address displays the address text.
            if (name.isEmpty()) {
                tv_device_name.setText(address);
            } else {
                tv_device_name.setText(name);
                Log.i("zgy", "tv_device_name" + name);
            }

            iv_device_connected.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tv_disconnect_band.setText(getString(R.string.disconnect_band));
            iv_band_connected.setImageResource(R.drawable.band_connect);
            tv_connect_state.setText(getResources().getString(R.string.connected));
        } else {
            // In the disconnected branch the device name was already made INVISIBLE above, and the
            // button text switches to the link action.
            divider.setVisibility(View.INVISIBLE);
            iv_band_connected.setImageResource(R.drawable.band_unconnect);
            iv_device_connected.setVisibility(View.INVISIBLE);
            tv_disconnect_band.setText(getString(R.string.link_bracelet));
            tv_connect_state.setText(getResources().getString(R.string.disconnect));
        }
    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.connect_manage);
    }

    @OnClick(R.id.tv_disconnect_band)
    public void onClick(View view) {
        // The unbind path needs both a live connection and a non-empty stored address; a connected
        // state with an empty address falls through to the scan path instead.
        if (view.getId() == R.id.tv_disconnect_band) {
            if (AppApplication.isConnected && !TextUtils.isEmpty(SPUtils.getString(mContext, "DEVICE_ADDRESS", ""))) {
                showDialog(getResources().getString(R.string.set_unbind_confirm),
                        getResources().getString(R.string.base_sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //清空设备mac地址 重置连接状态
                                SPUtils.putString(mContext, "DEVICE_ADDRESS", "");

                                AppApplication.isConnected = false;

                                // Other components can react to the unbind through this broadcast
                                // action string.
                                Intent intent = new Intent("USER_UNBIND_DEVICE");
                                sendBroadcast(intent);
                                dialog.dismiss();

                                // Redraws at once so the screen shows the disconnected layout
                                // without waiting for a connection event.
                                initView();
                            }
                        });
            } else {
                // The scan screen opens only when the BLE permission group is granted and BleUtils
                // reports Bluetooth enabled; otherwise only a toast is shown.
                PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                    @Override
                    public void onGranted() {
                        if (BleUtils.isBlueEnable()) {
                            Intent intent = new Intent(ConnectManagerActivity.this, DeviceScanActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showLong("Please turn on Bluetooth and try again!");
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong("未打开对应权限");
                    }
                }, PermissionGroup.BLE_PERMISSIONS);
            }
        }
    }

    /**
     * Shows a prompt with no title, and the given listener runs on the confirm button.
     */
    private void showDialog(String msg, String ok, DialogInterface.OnClickListener listener) {
        PromptUtil.showPromptDialog(mContext, null, msg, ok, listener);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        BaseEvent.EventType eventType = event.getEventType();
        switch (eventType) {
            case DEVICE_CONNECT_CHANGE:
                initView();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
