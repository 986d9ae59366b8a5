/*
 * Lets the user scan for Bluetooth LE bands, pick one from a list and connect to it through a
 * bound BleService, then opens the settings screen once the service reports a connection. onCreate
 * looks up the adapter, binds the service, registers a local broadcast receiver and checks
 * location access, because scans started from the search controls and the permission callback wait
 * for coarse location permission and location services. Each scan runs for SCAN_PERIOD and is
 * stopped by a delayed ScanTask that also switches the hint views. Scan callbacks feed
 * DeviceListAdapter, which shares mDeviceList and mDevRssiValues with the activity. Tapping a row
 * stops the scan and calls mService.connect, and the receiver then reacts to connect or disconnect
 * broadcasts.
 */
package com.tormeria.smartband.ui.device;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.ble_service.BleService;
import com.tormeria.smartband.manager.ScreenManager;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.ui.login.LoginActivity;
import com.tormeria.smartband.ui.set.CheckUpdateActivity;
import com.tormeria.smartband.ui.set.SettingActivity;
import com.tormeria.smartband.utils.AbAppUtil;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class DeviceListActivity extends BaseActivity2 {
    public static final String TAG = "DeviceListActivity";
    private Context mContext;
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.lv_devices)
    ListView mLv_devices;
    @BindView(R.id.tv_nofind_device)
    TextView tv_nofind_device;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_device_hint)
    TextView mTv_device_hint;

    @BindView(R.id.ll_linkinga)
    LinearLayout ll_linkinga;
    @BindView(R.id.ll_linkingb)
    LinearLayout ll_linkingb;
    @BindView(R.id.devicelist_iv_band)
    ImageView devicelist_iv_band;

    /**
     * Views of the row last tapped, looked up in onItemClick: the row's signal icon, which is
     * hidden, and the connecting icon, which is spun while connecting.
     */
    private ImageView iv_rssi;
    private ImageView iv_device_connecting;
    /**
     * Main-thread handler that runs the delayed ScanTask. The same instance must be used to remove
     * it, as onItemClick and onDestroy do.
     */
    private Handler mHandler = new Handler();
    /**
     * Scan length in milliseconds, so each scan stops itself ten seconds after scanLeDevice(true)
     * posts the ScanTask.
     */
    private static final long SCAN_PERIOD = 10000;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Devices found in the current scan, in discovery order. Row positions in the list view index
     * into it, and it is emptied before each new scan.
     */
    List<BluetoothDevice> mDeviceList;
    /**
     * RSSI per device address, stored once per device by addDevice. getView reads it to set the
     * signal icon level.
     */
    Map<String, Integer> mDevRssiValues;
    private DeviceListAdapter mDeviceListAdapter;
    /**
     * Set when the service binds and reset to null if the service connection is lost, so the back
     * and up handlers check it before calling disconnect.
     */
    private BleService mService = null;
    /**
     * Request codes that route results to onActivityResult (enable Bluetooth, location settings)
     * or to onRequestPermissionsResult (location permission).
     */
    private static final int REQUEST_ENABLE_BT = 2;
    public static final int REQUEST_CODE_LOCATION = 123;
    private static final int REQUEST_LOCATION_SERVICE = 456;
    private BluetoothDevice mDevice = null;
    /**
     * Address of the tapped device. The connected branch of the receiver saves it and compares it
     * with the address stored after a failed update.
     */
    private String mDeviceAddress;
    /**
     * Latest pending stop task, kept so a tap on a device or onDestroy can cancel the timer.
     */
    private ScanTask mScanTask;
    /**
     * Row index of the device being connected, -1 until a tap. getView shows the connected icon
     * only on this row.
     */
    private int mCurrentClickedPosition = -1;
    /**
     * Holder of the row most recently bound by getView, which the broadcast receiver uses to
     * switch the row icons on connect and disconnect.
     */
    ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ScreenManager.getScreenManager().pushActivity(this);
        ButterKnife.bind(this);
        // checkBlueTooth must run first, because the service callback and every scan read
        // mBluetoothAdapter. The binding reply is delivered on the main thread after onCreate
        // returns, so the views and adapter set up below already exist when it may start a scan.
        checkBlueTooth();
        initBlueToothService();
        initLocationPermission();
        initTopBar();
        initAdapter();
    }

    // 获取定位权限
    private void initLocationPermission() {
        // Works in two stages. If location services are off, the user is sent to the system
        // settings and onActivityResult continues under REQUEST_LOCATION_SERVICE. Otherwise coarse
        // location is requested if it is not yet granted. No scan starts here; the scan starts
        // from the result callbacks.
        if (!AbAppUtil.isOpenLocationService(mContext)) {
            PromptUtil.showPromptDialog(mContext, getString(R.string.location_service), getString(R.string.location_service_message), getString(R.string.common_sure), getString(R.string.common_cancel), true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_LOCATION_SERVICE);
                            dialog.dismiss();
                        }
                    });
        } else {
            int hasLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                /* 获取权限 **/
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    PromptUtil.showPromptDialog(mContext, getString(R.string.permissionsdlocation), getString(R.string.location_permission_message), getString(R.string.common_sure), getString(R.string.common_cancel), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(DeviceListActivity.this,
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                            REQUEST_CODE_LOCATION);
                                    dialog.dismiss();
                                }
                            });
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            REQUEST_CODE_LOCATION);
                }
                return;
            }
        }
    }

    private void initTopBar() {
        // The up arrow disconnects any service link before closing, the same as the back key in
        // onKeyDown.
        mCommonTopBar.setUpNavigateForDeviceListActivity(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mService != null) {
                    mService.disconnect();
                }
                finish();
            }
        });
        mCommonTopBar.setTitle(R.string.connect_band);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A scan starts only when the permission is granted and location services are on.
                // Otherwise the permission flow runs and the scan starts later from its callback.
                int hasLocationPermission = ActivityCompat.checkSelfPermission(DeviceListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (hasLocationPermission == PackageManager.PERMISSION_GRANTED && AbAppUtil.isOpenLocationService(mContext)) {
                    scanLeDevice(true);
                } else {
                    initLocationPermission();
                }
                // The list is emptied after the scan starts. This click runs on the main thread,
                // and found devices are posted to the same thread, so the new scan still fills an
                // empty list.
                if (mDeviceList != null) {
                    mDeviceList.clear();
                    mDevRssiValues.clear();
                    if (mDeviceListAdapter != null) {
                        mDeviceListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The retry option is shown by ScanTask only after a scan found nothing. It repeats the
        // search and restores the views that ScanTask hid.
        mCommonTopBar.setUpTextOption(getString(R.string.try_again), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hasLocationPermission = ActivityCompat.checkSelfPermission(DeviceListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (hasLocationPermission == PackageManager.PERMISSION_GRANTED && AbAppUtil.isOpenLocationService(mContext)) {
                    scanLeDevice(true);
                } else {
                    initLocationPermission();
                }
                if (mDeviceList != null) {
                    mDeviceList.clear();
                    mDevRssiValues.clear();
                    if (mDeviceListAdapter != null) {
                        mDeviceListAdapter.notifyDataSetChanged();
                    }
                }
                mCommonTopBar.setRightTextVisible(false);
                tv_nofind_device.setVisibility(View.INVISIBLE);
                tv_search.setVisibility(View.VISIBLE);
            }
        });
        // Starting state: retry hidden, the no-device text hidden but still taking its space, and
        // search shown.
        mCommonTopBar.setRightTextVisible(false);
        tv_nofind_device.setVisibility(View.INVISIBLE);
        tv_search.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        mDeviceList = new ArrayList<>();
        mDevRssiValues = new HashMap<>();
        mDeviceListAdapter = new DeviceListAdapter();
        mLv_devices.setAdapter(mDeviceListAdapter);
        mLv_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The list is disabled so a second tap can't start another connect. The broadcast
                // receiver enables it again on any broadcast it receives.
                mLv_devices.setEnabled(false);

                iv_rssi = (ImageView) view.findViewById(R.id.iv_rssi);
                iv_rssi.setVisibility(View.INVISIBLE);

                // The pending ScanTask is cancelled and the scan stopped here, so the timer can't
                // later reset the hint and icons while the connection is in progress.
                if (null != mScanTask) {
                    mHandler.removeCallbacks(mScanTask);
                }
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                tv_search.setEnabled(true);
                mTv_device_hint.setText(R.string.connection);
                iv_device_connecting = (ImageView) view.findViewById(R.id.iv_device_connecting);
                iv_device_connecting.setVisibility(View.VISIBLE);
                tv_search.setEnabled(false);
                rotateAnimation(iv_device_connecting, true);

                // The position indexes mDeviceList, the same list getCount reads, so it matches
                // the tapped row. The device name is saved before the connect attempt.
                String deviceName = mDeviceList.get(position).getName();
                SPUtils.putString(mContext, "connectedDeviceName", deviceName);
                mCurrentClickedPosition = position;
                // 获取要连接的设备的地址
                mDeviceAddress = mDeviceList.get(position).getAddress();
                mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mDeviceAddress);
                // The outcome is handled in BLEStatusChangeReceiver, which reacts to the connected
                // and disconnected broadcasts.
                mService.connect(mDeviceAddress, true);
            }
        });
    }

    /**
     * With true, starts an endless spin about the view's centre, one full turn every 300 ms at
     * constant speed. Going from 360 to 0 degrees makes it turn counter-clockwise. With false, it
     * clears whatever animation the view has.
     */
    public void rotateAnimation(View view, Boolean start) {
        if (start) {
            RotateAnimation rotateAnimation = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(300);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);//重复次数(无限循环)
            view.startAnimation(rotateAnimation);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Message 0 clears the no-device text. onRequestPermissionsResult sends it when location
     * access is granted.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    tv_nofind_device.setText("");
                    break;
            }
        }
    };

    /**
     * Two endless 2-second slides make the scanning effect. ll_linkinga moves from one width of
     * itself to the left back into place, and ll_linkingb moves from its place one width of itself
     * to the right. Neither moves vertically.
     */
    public void translateAnimation() {
        TranslateAnimation ta1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0);
        TranslateAnimation ta2 = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ta1.setDuration(2000);// 设置动画持续时间
        ta2.setDuration(2000);// 设置动画持续时间
        // Each interpolator returns its input unchanged, so the slides keep a constant speed, the
        // same as a LinearInterpolator.
        ta1.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        ta2.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        ta1.setRepeatCount(Animation.INFINITE);
        ta2.setRepeatCount(Animation.INFINITE);

        ll_linkinga.startAnimation(ta1);
        ll_linkingb.startAnimation(ta2);
    }

    /**
     * Runs SCAN_PERIOD after scanLeDevice(true) to stop the scan, stop the sliding bars and choose
     * the views shown after the scan. It does nothing if the hint view is not bound.
     */
    private final class ScanTask implements Runnable {
        @Override
        public void run() {
            Log.d("Moon", "-----stop-----");
            if (null == mTv_device_hint) {
                return;
            }
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            if (null != tv_search) {
                tv_search.setEnabled(true);
            }
            if (null != ll_linkinga) {
                ll_linkinga.clearAnimation();
                ll_linkinga.setVisibility(View.INVISIBLE);
            }
            if (null != ll_linkingb) {
                ll_linkingb.clearAnimation();
                ll_linkingb.setVisibility(View.INVISIBLE);
            }
            // If devices were found, the user is prompted to tap one and search stays visible. If
            // none were found, the hint and search are hidden and the no-device text and retry
            // option are shown.
            if (mDeviceList != null && mDeviceList.size() != 0) {
                if (null == mTv_device_hint) {
                    return;
                }
                mTv_device_hint.setText(R.string.click_search);
                mCommonTopBar.setRightTextVisible(false);
                tv_search.setVisibility(View.VISIBLE);
            } else {
                mTv_device_hint.setVisibility(View.INVISIBLE);
                tv_nofind_device.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                mCommonTopBar.setRightTextVisible(true);
            }


        }
    }

    @Override
    protected void onPause() {
        // 停止搜索设备
        super.onPause();
        // Scanning stops whenever the screen leaves the foreground. The posted ScanTask is not
        // removed here, so it still runs its view updates when its time comes.
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        tv_search.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止搜索设备
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        tv_search.setEnabled(true);
    }

    /**
     * 在当前的Activity销毁的时候进行一些资源的回收
     */
    @Override
    protected void onDestroy() {
        // Stops the scan and cancels the stop timer so it can't touch views after destroy. Then it
        // unregisters the receiver, unbinds the service and removes the activity from the
        // ScreenManager stack.
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // 停止搜索设备
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        if (mScanTask != null) {
            mHandler.removeCallbacks(mScanTask);
        }
        // 注销广播
        if (null != BLEStatusChangeReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                    BLEStatusChangeReceiver);
        }
        // 注销服务
        if (null != mServiceConnection) {
            unbindService(mServiceConnection);
        }
        ScreenManager.getScreenManager().popActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from the two system screens. If the user enables Bluetooth, a scan
        // starts at once. On return from location settings, coarse permission is checked again and
        // either requested, with a rationale dialog if due, or a scan starts.
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "Bluetooth has turned on");
                    // 扫描低功耗设备
                    scanLeDevice(true);
                } else {
                    Log.d(TAG, "BT not enabled");
                }
                break;
            case REQUEST_LOCATION_SERVICE:
                int hasLocationPermission = ActivityCompat.checkSelfPermission(DeviceListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    /* 自动获取相关权限 **/
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        PromptUtil.showPromptDialog(mContext, getString(R.string.permissionsdlocation), getString(R.string.location_permission_message), getString(R.string.common_sure), getString(R.string.common_cancel), true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(DeviceListActivity.this,
                                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                                REQUEST_CODE_LOCATION);
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                REQUEST_CODE_LOCATION);
                    }
                } else {//有权限直接扫描
                    scanLeDevice(true);
                }
                break;
            default:
                Log.e(TAG, "wrong request code");
                break;
        }
    }

    /**
     * With true, it posts a new ScanTask to stop the scan after SCAN_PERIOD, starts the LE scan,
     * and switches the views to the searching state with the sliding bars. With false, it only
     * stops the scan and enables search again. Each true call replaces mScanTask, so later cancels
     * reach only the newest task.
     */
    private void scanLeDevice(final boolean enable) {
        Log.d("test", "scan device : " + enable);
        if (enable) {
            // 一段时间后停止扫描设备。
            mScanTask = new ScanTask();
            mHandler.postDelayed(mScanTask, SCAN_PERIOD);
            Log.d("Moon", "-----start-----");
            // 开始扫描设备。
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            tv_search.setEnabled(false);
            mTv_device_hint.setVisibility(View.VISIBLE);
            ll_linkinga.setVisibility(View.VISIBLE);
            ll_linkingb.setVisibility(View.VISIBLE);
            mTv_device_hint.setText(R.string.searching_devices);
            translateAnimation();
        } else {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            tv_search.setEnabled(true);
        }
    }

    // 初始化蓝牙服务
    private void initBlueToothService() {
        // BIND_AUTO_CREATE creates the service if needed. The receiver is registered with the
        // in-process LocalBroadcastManager, so it gets only broadcasts sent through that manager;
        // onDestroy undoes both.
        final Intent intent = new Intent(this, BleService.class);
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
        LocalBroadcastManager.getInstance(this).registerReceiver(BLEStatusChangeReceiver, makeGattUpdateIntentFilter());
    }

    // 绑定服务
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        // Once bound, a failed initialize closes the screen. If Bluetooth is off, the user is
        // asked to enable it and onActivityResult starts the scan. If Bluetooth is on, a scan
        // starts only when both coarse and fine location are already granted.
        public void onServiceConnected(ComponentName componentName,
                                       IBinder service) {
            mService = ((BleService.LocalBinder) service).getService();
            if (!mService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
            } else {
                // mBluetoothAdapter is null when checkBlueTooth found no LE support, and in that
                // case no scan or enable request is made.
                if (mBluetoothAdapter == null) {
                    return;
                }
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                } else {
                    int hasLocationPermission = ActivityCompat.checkSelfPermission(DeviceListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    int hasLocationFinePermission = ActivityCompat.checkSelfPermission(DeviceListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                    if (hasLocationPermission == PackageManager.PERMISSION_GRANTED && hasLocationFinePermission == PackageManager.PERMISSION_GRANTED) {
                        // 扫描低功耗设备
                        scanLeDevice(true);
                    }

                }
            }
        }

        // Called when the service connection is lost unexpectedly, not on unbindService. Clearing
        // mService makes the navigation handlers skip disconnect.
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "onServiceDisconnected");
            mService = null;
        }
    };

    /**
     * 广播接收器，负责接收BleService类发送的数据
     */
    private final BroadcastReceiver BLEStatusChangeReceiver = new BroadcastReceiver() {
        @SuppressWarnings("deprecation")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every action in the filter enables the list again, including the data and status
            // actions that have no branch below. So a tap becomes possible again as soon as the
            // service reports anything.
            if (mLv_devices != null) {
                mLv_devices.setEnabled(true);
            }
            String action = intent.getAction();
            // On connect, the row icons are marked connected and the address is saved. If the
            // address matches the one stored after a failed update, the update screen opens.
            // Otherwise a default user profile is created if needed and settings opens. Both paths
            // close this screen and any open LoginActivity.
            if (action.equals("co.megachps.chignonmonitor.ACTION_GATT_CONNECTED")) {
                Log.d(TAG, "ACTION_GATT_CONNECTED");
                if (viewHolder != null && viewHolder.iv_device_connecting != null) {
                    viewHolder.iv_device_connecting.setVisibility(View.INVISIBLE);
                    rotateAnimation(viewHolder.iv_device_connecting, false);
                    viewHolder.iv_device_unconnected.setVisibility(View.INVISIBLE);
                    viewHolder.iv_device_connected.setVisibility(View.VISIBLE);
                    devicelist_iv_band.setImageResource(R.drawable.band_connected);
                }
                SPUtils.putString(mContext, "DEVICE_ADDRESS", mDeviceAddress);
                SPUtils.putString(mContext, "DEVICE_ADDRESS", mDeviceAddress);
                mDeviceListAdapter.notifyDataSetChanged();
                String failed_update_device_address = SPUtils.getString(mContext, SPUtils.UPDATE_FAILED_DEVICE_ADDRESS, "");
                if (StringUtils.isEquals(mDeviceAddress, failed_update_device_address)) {
                    startActivity(new Intent(DeviceListActivity.this, CheckUpdateActivity.class));
                    if (null != LoginActivity.instance) {
                        LoginActivity.instance.finish();
                    }
                    finish();
                    return;
                }
                // The default profile is written only when the initial flag is unset and the table
                // is empty. Both flags are set only after a successful save, so a failed save is
                // tried again on the next connect.
                boolean isUserInitial = SPUtils.getBoolean(mContext, SPUtils.IS_USER_INFO_INITIAL, false);
                if (!isUserInitial) {
                    // Makes sure the LitePal database and its tables exist before the count query
                    // runs.
                    Connector.getDatabase();
                    final int count = DataSupport.count(UserModel.class);
                    if (0 == count) {
                        UserModel model = new UserModel();
                        model.setBirthday("1990-01-01");
                        model.setWeight("70");
                        model.setHeight("170");
                        model.setAdornHand("1");
                        model.setSex("1");
                        model.setDiastolic("65");
                        model.setSystaltic("120");
                        model.setStepLength("70");
                        model.setFall_sleep("21:00");
                        model.setWakeupSleep("09:00");
                        boolean isSaveSuccess = model.save();
                        if (!isSaveSuccess) {
                            Log.e(TAG, "user model save failed");
                        } else {
                            SPUtils.putBoolean(mContext, SPUtils.IS_USER_INFO_INITIAL, true);
                            SPUtils.putBoolean(mContext, SPUtils.IS_USER_INFO_UPDATED, true);
                        }
                    }
                }
                SettingActivity.startSettingActivity(DeviceListActivity.this, TAG);  //跳到主设置页
                if (null != LoginActivity.instance) {
                    LoginActivity.instance.finish();
                }
                finish();
            } else if (action.equals("co.megachps.chignonmonitor.ACTION_GATT_DISCONNECTED")) {
                // 显示断开连接的状态
                Log.d(TAG, "ACTION_GATT_DISCONNECTED");
                // On disconnect, the row icons and the band image show the unconnected state and
                // the hint says so. The list was already enabled above, so the user can pick a
                // device again.
                if (viewHolder != null && viewHolder.iv_device_connecting != null) {
                    viewHolder.iv_device_connecting.setVisibility(View.INVISIBLE);
                    viewHolder.iv_device_connecting.clearAnimation();
                    viewHolder.iv_device_connected.setVisibility(View.INVISIBLE);
                    viewHolder.iv_device_unconnected.setVisibility(View.VISIBLE);
                    mTv_device_hint.setText(R.string.unconnected_device);
                    devicelist_iv_band.setImageResource(R.drawable.band_unconnect);
                }
            } else if (action.equals("co.megachps.chignonmonitor.ACTION_GATT_SERVICES_DISCOVERED")) {
                Log.d(TAG, "ACTION_GATT_SERVICES_DISCOVERED");
            }
        }
    };

    /**
     * Subscribes to six service actions. The receiver has branches for only three of them:
     * connected, disconnected and services discovered. The others only enable the list again.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("co.megachps.chignonmonitor.ACTION_GATT_CONNECTED");
        intentFilter.addAction("co.megachps.chignonmonitor.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("co.megachps.chignonmonitor.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("co.megachps.chignonmonitor.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("co.megachps.chignonmonitor.DEVICE_DOES_NOT_SUPPORT_UART");
        intentFilter.addAction("co.megachps.chignonmonitor.ACTION_BLE_STATUS_RESULT");
        return intentFilter;
    }

    // 检查蓝牙是否存在
    private void checkBlueTooth() {
        // Without LE support mBluetoothAdapter stays null. The scan and stop calls use it without
        // checking, so they assume LE support.
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            return;
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
    }

    // 按返回键时断开连接。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back disconnects the band link before closing, like the up arrow. The method returns
        // false for every key, so the event is never reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "back pressed");
            if (mService != null) {
                mService.disconnect();
                Log.d(TAG, "mService.close()");
            }
            finish();
            return false;
        }
        return false;
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        /**
         * 当扫描到设备
         */
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            Log.d("Moon", "---- on start result -----");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDeviceListAdapter.addDevice(device, rssi);
                }
            });
        }
    };

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // Only the first result is checked, since one permission is requested. A denial or
                // an empty result array from a cancelled request does nothing, and the search text
                // can start the flow again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("dbg", "coarse location permission granted");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the no-device text through handler message 0, then starts the
                            // scan and empties the old results.
                            handler.sendEmptyMessage(0);
                            scanLeDevice(true);
                            if (mDeviceList != null) {
                                mDeviceList.clear();
                                mDevRssiValues.clear();
                                if (mDeviceListAdapter != null) {
                                    mDeviceListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list;
    }

    /**
     * Cached child views of one list row, stored as the row's tag so a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        TextView tv_device_name;
        TextView tv_device_address;
        ImageView iv_device_connected;
        ImageView iv_device_unconnected;
        ImageView iv_device_connecting;
        ImageView iv_rssi;
    }

    class DeviceListAdapter extends BaseAdapter {
        private final LayoutInflater mInflator;

        /**
         * Replaces the activity's list and map with new empty ones. From here on the adapter and
         * the activity share these instances.
         */
        public DeviceListAdapter() {
            mDeviceList = new ArrayList<>();
            mDevRssiValues = new HashMap<>();
            mInflator = LayoutInflater.from(DeviceListActivity.this);
        }

        /**
         * Duplicates are found by BluetoothDevice equality, which compares addresses. So a device
         * is listed, and its RSSI stored, only the first time it is seen.
         */
        public void addDevice(BluetoothDevice device, int rssi) {
            if (!mDeviceList.contains(device)) {
                mDeviceList.add(device);
                mDevRssiValues.put(device.getAddress(), rssi);
                notifyDataSetChanged();
            }

        }

        @Override
        public int getCount() {
            return mDeviceList == null ? 0 : mDeviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflator.inflate(R.layout.item_device_list, parent, false);
                viewHolder.tv_device_name = (TextView) convertView.findViewById(R.id.tv_device_name);
                viewHolder.tv_device_address = (TextView) convertView.findViewById(R.id.tv_device_address);
                viewHolder.iv_device_connected = (ImageView) convertView.findViewById(R.id.iv_device_connected);
                viewHolder.iv_device_connecting = (ImageView) convertView.findViewById(R.id.iv_device_connecting);
                viewHolder.iv_device_unconnected = (ImageView) convertView.findViewById(R.id.iv_device_unconnected);
                viewHolder.iv_rssi = (ImageView) convertView.findViewById(R.id.iv_rssi);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 获取设备。
            BluetoothDevice device = mDeviceList.get(position);
            // For a name that contains the checked text, the row shows five characters of the
            // address from index 12 and the first four characters of the name. Example:
            // "AA:BB:CC:DD:EE:FF" shows "EE:FF". The contains check guarantees the name is at
            // least four characters long.
            if (device.getName() != null && device.getName().contains("DFit")) {
                viewHolder.tv_device_address.setText(device.getAddress().substring(12, 17));
                viewHolder.tv_device_name.setText(device.getName().substring(0, 4));
            } else {
                if (device.getName() == null) {
                    viewHolder.tv_device_name.setText(R.string.unknown_device);
                } else
                    viewHolder.tv_device_name.setText(device.getName());
                viewHolder.tv_device_address.setText(device.getAddress());
            }
            if (mDevRssiValues != null) {
                int rssi = mDevRssiValues.get(mDeviceList.get(position).getAddress());
                // Maps RSSI linearly onto a 0 to 100 image level: -127 gives 0 and 20 gives 100.
                // For example, -60 gives 67 * 100 / 147 = 45.58, truncated to 45.
                int infp = (int) ((float) (rssi + 127) * 100 / 147);
                viewHolder.iv_rssi.setImageLevel(infp);
            }
            // Only the row at mCurrentClickedPosition shows the connected icon. Every other row
            // hides all three state icons, which also resets recycled rows.
            if (mCurrentClickedPosition == position) {
                viewHolder.iv_device_connecting.setVisibility(View.INVISIBLE);
                viewHolder.iv_device_unconnected.setVisibility(View.INVISIBLE);
                viewHolder.iv_device_connected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_device_connecting.setVisibility(View.INVISIBLE);
                viewHolder.iv_device_unconnected.setVisibility(View.INVISIBLE);
                viewHolder.iv_device_connected.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }
}
