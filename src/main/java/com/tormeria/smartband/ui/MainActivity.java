/*
 * Main screen of the app: it hosts the home fragment inside a drawer layout, shows a one-time
 * intro overlay, requests runtime permissions, and starts and binds the foreground BLE service
 * whose broadcasts it turns into connection callbacks. onCreate sets these up in sequence, and
 * onDestroy undoes the service binding, the EventBus registration and the receiver registration.
 * On a connect broadcast it records the device address and seeds a default user profile once,
 * while EventBus events re-run the permission check or open follow-up screens. A fresh launch also
 * asks a server for a newer app version and offers any saved crash report.
 */
package com.tormeria.smartband.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsalio.common.utils.CommonUtils;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.Biz.UpBleBiz;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.base.BaseADActivity;
import com.tormeria.smartband.bean.CheckupBean;
import com.tormeria.smartband.bean.MacAddressBean;
import com.tormeria.smartband.crash.CrashReporter;
import com.tormeria.smartband.crash.DialogBuilder;
import com.tormeria.smartband.crash.ReportIssueDialogBuilder;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.net.SysNet;
import com.tormeria.smartband.receiver.PhoneStateReceiver;
import com.tormeria.smartband.service.AlertService;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.ui.fragment.HomeFragment;
import com.tormeria.smartband.ui.fragment.Wearfit2Fragment;
import com.tormeria.smartband.utils.DataHandlerUtils;
import com.tormeria.smartband.utils.Is;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;
import com.tormeria.smartband.utils.permissions.PermissionsManager;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mContext, setStatusBarColor, initStatusBarColor and getWearfitApplication are inherited from the
 * superclass chain, not declared here.
 */
public class MainActivity extends BaseADActivity {
    private static final String TAG = "MainActivity";
    private static final Logger log = LoggerFactory.getLogger(MainActivity.class);

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_sliding)
    FrameLayout mFl_sliding;
    @BindView(R.id.hold_fragment)
    FrameLayout mHold_fragment;
    @BindView(R.id.home_know)
    TextView home_know;
    @BindView(R.id.home_know_pic)
    ImageView home_know_pic;

    /**
     * Static entry point for other screens; FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * MainActivity in the task forward and closes the activities above it, instead of stacking a
     * second copy.
     */
    public static void startMainActivity(Context context) {
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mIntent);
    }

    /**
     * Created or recovered in initFragment and kept so the drawer layout can be handed to it.
     */
    private HomeFragment mHomeFragment;
    /**
     * Request code used for every batch of runtime permissions from initPermission, not only for
     * location.
     */
    public static final int REQUEST_CODE_LOCATION = 123;

    /**
     * Secure settings key whose value is a colon-separated list of flattened component names of
     * the enabled notification listeners; parsed by isEnabled.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Matched in onActivityResult, where both outcomes are only logged.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    @BindView(R.id.bannerContainer)
    FrameLayout bannerContainer;
    /**
     * Used by the crash report dialog for the version name in the subject and for the application
     * info block.
     */
    private AppApplication application;

    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static MainActivity instance = null;
    private PhoneStateReceiver phoneStateReceiver;

    /**
     * Managed-dialog id passed to showDialog in checkAlerts and matched in onCreateDialog.
     */
    private static final int DIALOG_VERSION_ALERT = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.main_bg));
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        // Binding has to happen before initAD, initFragment and the overlay code below, since each
        // reads a view field that stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        toggleNotificationListenerService();

        application = getWearfitApplication();

        EventBus.getDefault().register(this);
        instance = this;
        initAD();

        initFragment();

        initPermission();

        // The update check and crash report prompt run only on a fresh start; a recreation after
        // rotation or process restore passes a saved Bundle and skips them, so they are not shown
        // twice.
        if (savedInstanceState == null) {
            checkAlerts();
        }

        // Chooses the intro image by the code from getLanguage: "zh" gets the Chinese picture,
        // "pt" the Portuguese one, "pl" hides the overlay and its button entirely, and any other
        // code such as "en" gets the generic image.
        if (View.VISIBLE == home_know.getVisibility()) {
            String language = getLanguage();

            if (language.endsWith("zh")) {
                home_know_pic.setImageResource(R.drawable.chucishuoming);
            } else {
                if (language.endsWith("pt")) {
                    home_know_pic.setImageResource(R.drawable.chucishuoming_pt);
                } else {
                    if (language.endsWith("pl")) {
                        home_know_pic.setVisibility(View.GONE);
                        home_know.setVisibility(View.GONE);
                    } else {
                        home_know_pic.setImageResource(R.drawable.chucishuoming2);
                    }

                }
            }
        }


        // Once the overlay has been dismissed the flag is stored, so later launches hide it at
        // once and switch the status bar to the green used behind the normal screen.
        boolean booleanFirst = SPUtils.getBoolean(mContext, "booleanFirst", false);
        if (booleanFirst) {
            home_know.setVisibility(View.GONE);
            home_know_pic.setVisibility(View.GONE);
            setStatusBarColor(getResources().getColor(R.color.bg_common_green));
            initStatusBarColor();
        }

        // Tapping the overlay hides it and persists "booleanFirst", which the check above reads on
        // the next launch.
        home_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home_know.setVisibility(View.GONE);
                home_know_pic.setVisibility(View.GONE);
                SPUtils.putBoolean(mContext, "booleanFirst", true);
                setStatusBarColor(getResources().getColor(R.color.bg_common_green));
                initStatusBarColor();
            }
        });

        // Logs a Base64 SHA-1 digest of each signing certificate of the package, "SHA" being the
        // JCA name for SHA-1. Any exception, e.g. from the package lookup, is only printed and
        // onCreate carries on.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.tormeria.smartband",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cached for onResume; getAdapter returns null on hardware without Bluetooth, which is why
        // onResume checks for null.
        BluetoothManager mBTManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = mBTManager.getAdapter();

        // The address under "device_address_getdata" wins when it is non-empty; only when it is
        // empty does the stored "DEVICE_ADDRESS" become AppApplication.MacAddress.
        if ("".equals(SPUtils.getString(MainActivity.this, "device_address_getdata", ""))) {
            AppApplication.MacAddress = SPUtils.getString(MainActivity.this, "DEVICE_ADDRESS", "");
        } else {
            AppApplication.MacAddress = SPUtils.getString(MainActivity.this, "device_address_getdata", "");
        }
        // If no notification listener belonging to this package is enabled, the user is asked to
        // open the listener settings.
        if (!isEnabled()) {
            showConfirmDialog();
        }


        // From Android 13 a runtime receiver has to state whether it is exported, so
        // RECEIVER_NOT_EXPORTED is passed; on older versions the broadcast permission argument
        // limits delivery to senders that hold this package-scoped permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // The last stored device address and name go to the service as extras; either is the empty
        // default when nothing has been stored yet.
        String deviceAddress = SPUtils.getString(MainActivity.this, "DEVICE_ADDRESS", "");
        String deviceName = SPUtils.getString(MainActivity.this, "connectedDeviceName", "");


        Log.i(TAG, "Creating service...");
        Intent service = new Intent(this, WearfitService.class);
        service.putExtra("com.tormeria.smartband.EXTRA_DEVICE_ADDRESS", deviceAddress);
        service.putExtra("com.tormeria.smartband.EXTRA_DEVICE_NAME", deviceName);
        // Started as a foreground service so it keeps running apart from this activity. The bind
        // below uses flag 0, which does not create the service, so the binding depends on this
        // start and connects once the service is up.
        ContextCompat.startForegroundService(this, service);

        Log.i(TAG, "Binding to the service...");
        // mServiceConnection fills mService in onServiceConnected; onDestroy only unbinds when
        // mService is set.
        bindService(service, mServiceConnection, 0);
        adsControl();
    }

    private void initAD() {
        ADHolder.showBannerAd(this, bannerContainer);
    }


    /**
     * Gathers every missing permission into one request. File permissions and READ_PHONE_STATE are
     * always checked; location, camera, call log, contacts, SMS and the BLE group are checked only
     * once a device address has been stored, and a DEVICE_CONNECT_CHANGE event while connected
     * calls this again. Nothing is requested when all are granted.
     */
    private void initPermission() {
        List<String> permissions = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String str : PermissionGroup.getFilePermissions())
            permissions.add(str);

        if (!addPermission(permissions, Manifest.permission.READ_PHONE_STATE))
            denied.add(getString(R.string.permissioncall));


        if (!Is.isEmpty(SPUtils.getString(MainActivity.this, "DEVICE_ADDRESS", ""))) {
            if (!addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION)) {
                denied.add(getString(R.string.permissionsdcard));

            }
            if (!addPermission(permissions, Manifest.permission.CAMERA)) {
                denied.add(getString(R.string.permissioncamera));

            }
            if (!addPermission(permissions, Manifest.permission.READ_CALL_LOG)) {
                denied.add(getString(R.string.permissioncall));

            }
            if (!addPermission(permissions, Manifest.permission.READ_CONTACTS)) {
                denied.add(getString(R.string.permissioncontact));
            }

            if (!addPermission(permissions, Manifest.permission.RECEIVE_SMS)) {
                denied.add(getString(R.string.permissionsms));
            }

            // The whole BLE group is appended when PermissionsManager.checkPermission reports it
            // as not held, without checking each entry separately.
            if (!PermissionsManager.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
                for (String ble : PermissionGroup.BLE_PERMISSIONS) {
                    permissions.add(ble);
                }

            }
        }
        // All missing permissions go out in one system request under REQUEST_CODE_LOCATION;
        // onRequestPermissionsResult only forwards the result to the superclass.
        if (permissions.size() > 0) {
            String[] requests = permissions.toArray(new String[permissions.size()]);
            ActivityCompat.requestPermissions(this, requests, REQUEST_CODE_LOCATION);
        }
    }

    /**
     * Adds the permission to the list whenever it is not granted. Returns true if it is granted,
     * or if it is not but a rationale should be shown; returns false when it is not granted and no
     * rationale is due, which happens both on the very first ask and after the user chose not to
     * be asked again.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        boolean bool = false;
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                bool = false;
            else
                return true;
        } else {
            return true;
        }

        return bool;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * After recreation the fragment manager already holds a HomeFragment in hold_fragment, so that
     * instance is reused and only re-wired to the drawer; adding another would put a second copy
     * in the container. commitAllowingStateLoss lets the add go through even after state has been
     * saved.
     */
    private void initFragment() {
        Object restored = getSupportFragmentManager().findFragmentById(R.id.hold_fragment);
        if (restored instanceof HomeFragment) {
            mHomeFragment = (HomeFragment) restored;
            mHomeFragment.setDrawerLayout(mDrawerLayout);
            return;
        }
        mHomeFragment = new HomeFragment();
        mHomeFragment.setDrawerLayout(mDrawerLayout);
        getSupportFragmentManager().beginTransaction().add(R.id.hold_fragment, mHomeFragment).commitAllowingStateLoss();

    }

    /**
     * Back with the start drawer open only closes the drawer and consumes the key. Otherwise a
     * HOME intent sends the user to the launcher and the key still goes on to the superclass.
     * Repeated key events, with getRepeatCount above zero, skip this branch.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
                return true;
            } else {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Undoes what onCreate registered. The service is unbound only while mService is set, that is
     * after onServiceConnected and before onServiceDisconnected.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e(TAG, "onDestroy");
        if (mService != null) {
            unbindService(mServiceConnection);
        }
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mGattUpdateReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("lq", "Bluetooth has turned on");

                } else {
                    Log.d("lq", "BT not enabled");
                }
                break;
            default:
                Log.e("lq", "wrong request code");
                break;
        }
    }

    /**
     * Returns only the language part of the locale, e.g. "pt" for any Portuguese locale whatever
     * its country, which onCreate then tests with endsWith.
     */
    private String getLanguage() {
        Locale locale = getResources().getConfiguration().locale;

        return locale.getLanguage();
    }


    private BluetoothAdapter bluetoothAdapter;
    private boolean mConnected;
    private WearfitService mService;
    private WearfitService.LocalBinder localBinder;
    /**
     * onServiceConnected casts the binder to WearfitService.LocalBinder, which works only when the
     * bound service runs in this process and returns that binder type.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            localBinder = (WearfitService.LocalBinder) iBinder;
            mService = localBinder.getService();
            Log.i(TAG, "onServiceConnected--> Activity bound to the service");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "Activity disconnected from the service");
            mService = null;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // AppApplication.BLE_ON is refreshed on each resume, since the user may have switched
        // Bluetooth in system settings while the screen was in the background.
        if (null != bluetoothAdapter) {
            AppApplication.BLE_ON = bluetoothAdapter.isEnabled(); // 初始化是否打开蓝牙
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Only broadcasts with these five actions reach mGattUpdateReceiver, so its switch needs no
     * other cases.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_DATA_AVAILABLE");
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_DATA_SEND");
        intentFilter.addAction("com.tormeria.smartband.DEVICE_READY");
        intentFilter.addAction("WEARFIT_USER_BIND_DEVICE");
        return intentFilter;
    }

    /**
     * The disconnecting, connecting, ready and disconnected callbacks only log; onDeviceConnected
     * is the only one with side effects.
     */
    private void onDeviceDisconnecting() {
        Log.i(TAG, "onDeviceDisconnecting");
    }

    private void onDeviceConnecting() {
        Log.i(TAG, "onDeviceConnecting");
    }

    private void onDeviceReady() {
        Log.i(TAG, "onDeviceReady");
    }

    private void onDeviceDisconnected() {
        Log.i(TAG, "onDeviceDisconnected");
    }

    /**
     * Runs for connection state 1. It clears "hastiwen" and "haslianxutiwen", records the stored
     * device address, shows a toast and seeds a default user profile once.
     */
    private void onDeviceConnected() {
        Log.i(TAG, "onDeviceConnected");
        SPUtils.putBoolean(mContext, "hastiwen", false);
        SPUtils.putBoolean(mContext, "haslianxutiwen", false);
        saveMacAddress();
        Toast.makeText(this, R.string.connect_success, Toast.LENGTH_SHORT).show();
        boolean is_user_info_initial = SPUtils.getBoolean(mContext, SPUtils.IS_USER_INFO_INITIAL, false);
        // The default profile is written only when the initial flag is unset and the UserModel
        // table is empty. Both flags are set only after a successful save, so a failed save is
        // retried on the next connection, while an existing row leaves the flags unset and the
        // count runs again each time.
        if (!is_user_info_initial) {
            // Connector.getDatabase opens or creates the LitePal database and its tables, so the
            // count below has a table to run against.
            Connector.getDatabase();
            int count = DataSupport.count(UserModel.class);
            if (0 == count) {
                UserModel user = new UserModel();
                user.setBirthday("1990-01-01");
                user.setWeight("70");
                user.setHeight("170");
                user.setAdornHand("1"); // 默认佩戴手
                user.setSex("1"); // 默认性别
                user.setDiastolic("65");  // 默认舒张压
                user.setSystaltic("120");// 默认收缩压
                user.setStepLength("70");// 默认跨距
                user.setFall_sleep("21:00");
                user.setWakeupSleep("09:00");
                boolean userSave = user.save();
                if (!userSave) {
                    Log.e(TAG, "user model save failed");
                } else {
                    SPUtils.putBoolean(mContext, SPUtils.IS_USER_INFO_INITIAL, true);
                    SPUtils.putBoolean(mContext, SPUtils.IS_USER_INFO_UPDATED, true);
                }
            }

        }
    }

    /**
     * Keeps one MacAddressBean row per distinct address. The stored "DEVICE_ADDRESS" is inserted
     * when the table is empty or when no row holds that exact string; e.g. with rows "A" and "B",
     * a new "B" inserts nothing and a new "C" adds a third row.
     */
    private void saveMacAddress() {

        List<MacAddressBean> macaddress = DataSupport.findAll(MacAddressBean.class);
        MacAddressBean ma = new MacAddressBean();
        List<String> list = new ArrayList<String>();
        String willadd = SPUtils.getString(this, "DEVICE_ADDRESS", "");

        if (macaddress.size() == 0) {
            ma.setMacAddress(willadd);
            ma.save();
            return;
        } else {

            for (MacAddressBean mad : macaddress) {
                list.add(mad.getMacAddress());
            }
            if (!list.contains(willadd)) {
                ma.setMacAddress(willadd);
                ma.save();
            }

        }

    }

    /**
     * Turns the service broadcasts into the onDevice callbacks. A receiver registered without a
     * handler runs on the main thread, so the database work in onDeviceConnected also runs there.
     */
    private BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "com.tormeria.smartband.BROADCAST_CONNECTION_STATE":
                    // A missing extra defaults to 0 and so is handled as a disconnect.
                    final int connection_state = intent.getIntExtra("com.tormeria.smartband.EXTRA_CONNECTION_STATE", 0);
                    // state values as sent by WearfitService
                    switch (connection_state) {
                        case 0:
                            onDeviceDisconnected();
                            break;
                        case 1:
                            onDeviceConnected();
                            break;
                        case 2:
                            onDeviceConnecting();
                            break;
                        case 3:
                            onDeviceDisconnecting();
                            break;
                        default:
                            break;
                    }
                    break;

                case "com.tormeria.smartband.BROADCAST_DATA_AVAILABLE":
                    final byte[] datas = intent.getByteArrayExtra("com.tormeria.smartband.EXTRA_DATA");
                    Log.i(TAG, "data receive:-->" + DataHandlerUtils.bytesToHexStr(datas));
                    break;

                case "com.tormeria.smartband.BROADCAST_DATA_SEND":
                    final byte[] dataw = intent.getByteArrayExtra("com.tormeria.smartband.EXTRA_DATA");
                    break;
                case "com.tormeria.smartband.DEVICE_READY":
                    onDeviceReady();
                    break;
                case "WEARFIT_USER_BIND_DEVICE":
                    Log.i(TAG, "点击绑定设备");
                    break;
            }
        }
    };


    /**
     * EventBus delivers each posted BaseEvent here on the main thread; types without a case are
     * ignored.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case DEVICE_CONNECT_CHANGE:
                // The device-related permissions in initPermission depend on a stored address, so
                // a connect event re-runs the check once a device is in place.
                if (AppApplication.isConnected) {
                    initPermission();
                }
                break;
            case BLE_OFF:
                Log.i(TAG, "BLE_OFF");
                break;
            case BLE_ON:
                Log.i(TAG, "BLE_ON");
                break;
            case CANT_CONNECT:
                Log.i(TAG, "CANT_CONNECT");
                break;
            case BAND_VERSION_GOT:
                Log.i(TAG, "版本信息已经获取");
                String name = SPUtils.getString(MainActivity.this, "connectedDeviceName", "");
                float bandVersion = AppApplication.bandVersion;
                Log.i(TAG, "name: " + name);
                Log.i(TAG, "version: " + bandVersion);
                // Both conditions must hold: the name exactly "B57" and bandVersion equal to 5.04F
                // or 5.07F. For example "B57" with 5.05F, or "b57" with 5.04F, shows nothing; the
                // comparison is exact float equality, so only those two stored values match.
                if ("B57".equals(name) && (bandVersion == 5.04F || bandVersion == 5.07F)) {
                    Wearfit2Fragment.getInstance().show(getSupportFragmentManager(), "wearfit2_fragment");
                }
                break;
            case
                    BLE_0X51_0X52
                    :
                UpBleBiz.checkBleUp(this);
                break;
        }
    }

    /**
     * Switches AlertService off and then on again; DONT_KILL_APP keeps the process alive across
     * both calls, and this order leaves the component enabled at the end.
     */
    private void toggleNotificationListenerService() {
        Log.i(TAG, "toggleNotificationListenerService");
        PackageManager pm = getPackageManager();

        pm.setComponentEnabledSetting(new ComponentName(this, AlertService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(this, AlertService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    /**
     * Example: with the value "a.b/.Listener:c.d/.Other" and this package named "c.d", the split
     * gives two names, the second parses to a component of this package, and the result is true.
     * An unset or empty setting, or entries that fail to parse, give false.
     */
    private boolean isEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * OK opens the system screen where notification listeners are enabled; cancel only closes the
     * dialog.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.notification_allow))
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    }
                })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
    }


    /**
     * Two independent steps: an asynchronous update check whose callback may show a dialog later,
     * and an immediate crash report prompt when a trace was saved.
     */
    private void checkAlerts() {

        final PackageInfo pkgInfo = getWearfitApplication().packageInfo();

        WakeupService service = AppApplication.retrofit.create(WakeupService.class);
        final int versionCode = pkgInfo.versionCode;
        final String locale = CommonUtils.getLocale();
        Log.i(TAG, "versionCode: " + versionCode);
        Log.i(TAG, "locale: " + locale);
        Call<CheckupBean> checkUp = service.checkUpdate(versionCode, locale, 1);
        checkUp.enqueue(new Callback<CheckupBean>() {
            @Override
            public void onResponse(Call<CheckupBean> call, Response<CheckupBean> response) {
                if (response.isSuccessful()) {
                    final CheckupBean bean = response.body();
                    // Only a successful response whose body carries code 200 is acted on; HTTP
                    // errors, an empty body and network failures reaching onFailure are all
                    // dropped without any message.
                    if (bean != null && bean.getCode() == 200) {
                        final CheckupBean.DataBean data = bean.getData();
                        data.getIsForce();
                        final String msg = data.getMsg();
                        final String url = data.getUrl();
                        // An unparsable version string leaves newVersion at 0, which is not above
                        // any positive versionCode, so no dialog appears; e.g. installed 12 with
                        // server "13" shows it, while "12" or "abc" does not.
                        int newVersion = 0;
                        try {
                            newVersion = Integer.parseInt(data.getVersionCode());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (newVersion > versionCode) {
                            Log.i(TAG, "发现新版本！");
                            // the drawer marks its About entry "new"
                            EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.APPUPDATE, true));
                            // The dialog is posted to the UI thread and skipped if the activity is
                            // finishing, since the response can arrive after the user has left the
                            // screen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing())
                                        return;
                                    Bundle data = new Bundle();
                                    data.putString("url", url);
                                    data.putString("msg", msg);
                                    showDialog(DIALOG_VERSION_ALERT, data);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckupBean> call, Throwable t) {

            }
        });

        // A trace saved by an earlier crash is read into stackTrace before the dialog is built; a
        // read error is only logged and the dialog still appears with whatever had been appended.
        if (CrashReporter.hasSavedCrashTrace()) {
            log.info("hasSavedCrashTrace");

            final StringBuilder stackTrace = new StringBuilder();
            try {
                CrashReporter.appendSavedCrashTrace(stackTrace);
            } catch (IOException e) {
                log.info("problem appending crash info", e);
            }

            DialogBuilder reportBuilder =
                    new ReportIssueDialogBuilder(this, R.string.report_issue_dialog_title_crash,
                            R.string.report_issue_dialog_message_crash) {
                        @Override
                        protected CharSequence subject() {
                            return "Crash report " + application.packageInfo().versionName;
                        }

                        @Override
                        protected CharSequence collectApplicationInfo() throws IOException {
                            final StringBuilder info = new StringBuilder();
                            CrashReporter.appendApplicationInfo(info, application);
                            return info;
                        }

                        // An empty builder, e.g. when reading the trace failed before anything was
                        // appended, is reported as null rather than as empty text.
                        @Override
                        protected CharSequence collectStackTrace() throws IOException {
                            if (stackTrace.length() > 0)
                                return stackTrace;
                            else
                                return null;
                        }

                        @Override
                        protected CharSequence collectDeviceInfo() throws IOException {
                            final StringBuilder deviceInfo = new StringBuilder();
                            CrashReporter.appendDeviceInfo(deviceInfo, MainActivity.this);
                            return deviceInfo;
                        }
                    };
            reportBuilder.show();
        }
    }

    /**
     * Builds the managed dialog requested through showDialog. Only DIALOG_VERSION_ALERT is
     * handled, with args carrying the url and msg from checkAlerts; any other id throws
     * IllegalArgumentException.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case DIALOG_VERSION_ALERT:
                return createVersionAlertDialog(args.getString("url"), args.getString("msg"));
        }
        throw new IllegalArgumentException();
    }

    private Dialog createVersionAlertDialog(final String url, String msg) {
        final PackageManager packageManager = getPackageManager();

        final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("market://details?id=%s", getPackageName())));

        final Intent manualIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        final DialogBuilder builder = DialogBuilder.warn(this, R.string.new_version);
        final StringBuilder res = new StringBuilder(msg);

        builder.setMessage(res);

        // The store button is added only when some installed app resolves the market URI;
        // otherwise the dialog offers only the dismiss button.
        if (packageManager.resolveActivity(marketIntent, 0) != null)
            builder.setPositiveButton(R.string.gotostore, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    startActivity(marketIntent);
                }
            });

        builder.setNegativeButton(R.string.button_dismiss, null);
        return builder.create();
    }

    /**
     * Asks the server whether ads are allowed and stores the answer as "isShowAd": true only for
     * data 1, so 0 or any other value turns it off. On failure it only logs and leaves the stored
     * flag as it was.
     */
    public void adsControl() {
        new SysNet().adsControl(new SysNet.OnAdsControlCallBack() {
            @Override
            public void onFail(int code, String msg) {
                Log.e("ADLOG", "code = " + code + "    msg = " + msg);
            }

            @Override
            public void onSuccess(int data) {
                Log.e("ADLOG", "data = " + data);
                SPUtils.putBoolean(MainActivity.this, "isShowAd", (data == 1));
            }

        });
    }

}
