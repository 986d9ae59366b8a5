/*
 * Keeps a Bluetooth LE link to one wristband whose address is stored in shared preferences, and
 * relays that link's events to the rest of the app. A WearfitManager does the GATT work and calls
 * back into this service. The service turns each callback into an app broadcast, updates the
 * static connection flags in AppApplication, and posts an EventBus event when the link comes up or
 * goes down. A timer started in onCreate calls connectDevice every six seconds while no link
 * exists. connectDevice does nothing until onStartCommand, or a Bluetooth-on broadcast, has set
 * the Bluetooth-on flag. Commands reach the band through LocalBinder.send or an
 * ACTION_SEND_DATA_TO_BLE broadcast, and received frames are rebroadcast and also checked for
 * media-control requests.
 */
package com.tormeria.smartband.ui.biaopan.ble;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.utils.DataHandlerUtils;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;
import com.tormeria.smartband.utils.permissions.PermissionsManager;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import no.nordicsemi.android.ble.data.Data;

/**
 * Acts as its own WearfitManagerCallbacks: onCreate hands this instance to the manager, and each
 * callback below becomes a broadcast or a change to shared state.
 */
public class WearfitService extends Service implements WearfitManagerCallbacks {
    /**
     * Action strings for the broadcasts this service sends; every connection-state broadcast
     * carries one of the STATE_ values below in EXTRA_CONNECTION_STATE and the service's current
     * device in EXTRA_DEVICE.
     */
    public static final String BROADCAST_CONNECTION_STATE = "com.tormeria.smartband.BROADCAST_CONNECTION_STATE";
    public static final String BROADCAST_SERVICES_DISCOVERED = "com.tormeria.smartband.BROADCAST_SERVICES_DISCOVERED";
    public static final String BROADCAST_DEVICE_READY = "com.tormeria.smartband.DEVICE_READY";
    public static final String BROADCAST_BOND_STATE = "com.tormeria.smartband.BROADCAST_BOND_STATE";
    public static final String BROADCAST_ERROR = "com.tormeria.smartband.BROADCAST_ERROR";
    public static final String BROADCAST_DATA_SEND = "com.tormeria.smartband.BROADCAST_DATA_SEND";
    public static final String BROADCAST_DATA_AVAILABLE = "com.tormeria.smartband.BROADCAST_DATA_AVAILABLE";

    //获取蓝牙传递过来的电池信息
    @Deprecated
    public final static String BROADCAST_BATTERY_LEVEL = "com.tormeria.smartband.BROADCAST_BATTERY_LEVEL";
    /**
     * Carries raw frame bytes in both BROADCAST_DATA_AVAILABLE (received from the band) and
     * BROADCAST_DATA_SEND (written to the band).
     */
    public final static String EXTRA_DATA = "com.tormeria.smartband.EXTRA_DATA";
    @Deprecated
    public final static String EXTRA_BATTERY_LEVEL = "com.tormeria.smartband.EXTRA_BATTERY_LEVEL";
    public static final String EXTRA_SERVICE_PRIMARY = "com.tormeria.smartband.EXTRA_SERVICE_PRIMARY";
    public static final String EXTRA_SERVICE_SECONDARY = "com.tormeria.smartband.EXTRA_SERVICE_SECONDARY";
    public final static String EXTRA_DEVICE = "com.tormeria.smartband.EXTRA_DEVICE";
    public final static String EXTRA_DEVICE_NAME = "com.tormeria.smartband.EXTRA_DEVICE_NAME";
    public static final String EXTRA_DEVICE_ADDRESS = "com.tormeria.smartband.EXTRA_DEVICE_ADDRESS";
    public final static String EXTRA_BOND_STATE = "com.tormeria.smartband.EXTRA_BOND_STATE";
    public final static String EXTRA_CONNECTION_STATE = "com.tormeria.smartband.EXTRA_CONNECTION_STATE";
    public final static String EXTRA_ERROR_MESSAGE = "com.tormeria.smartband.EXTRA_ERROR_MESSAGE";
    public final static String EXTRA_ERROR_CODE = "com.tormeria.smartband.EXTRA_ERROR_CODE";
    public final static String EXTRA_LOG_URI = "com.tormeria.smartband.EXTRA_LOG_URI";
    public final static String EXTRA_SEND_DATA_TO_BLE = "com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE";
    /**
     * Another component sends a frame by broadcasting this action with the bytes under
     * EXTRA_SEND_DATA_TO_BLE; mBleBroadcastReceiver forwards them to the manager.
     */
    public final static String ACTION_SEND_DATA_TO_BLE = "com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE";
    /**
     * Values put in EXTRA_CONNECTION_STATE; STATE_LINK_LOSS is sent only from onLinkLossOccurred.
     */
    public static final int STATE_LINK_LOSS = -1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DISCONNECTING = 3;
    /**
     * True while a client is bound: set by onBind and onRebind, cleared by onUnbind.
     */
    protected boolean mBound;
    /**
     * Timer interval in milliseconds for checkBleStatus: the first run is 6 s after onCreate, then
     * one run every 6 s.
     */
    private static final int PERIOD = 6 * 1000;
    /**
     * 判断设备是否正在连接
     */
    private boolean onDeviceConnecting = false;

    public static final String CHANNEL_ID = "ForegroundServiceChannel";//通知
    /**
     * Taken from EXTRA_DEVICE_NAME in onStartCommand and added only to the connected broadcast; it
     * is null if the start intent carried no name.
     */
    private String mDeviceName;
    /**
     * Whether the adapter is on: read in onStartCommand, then kept current by the adapter-state
     * receiver; connectDevice returns early while it is false.
     */
    private boolean mBleOn;
    private WearfitManager mWearfitManager;
    private Handler mHandler;
    /**
     * Resolved from the stored address by connectDevice; each outgoing broadcast sends this field
     * as EXTRA_DEVICE, not the device passed into the callback.
     */
    private BluetoothDevice mBluetoothDevice;
    /**
     * Assigned in onStartCommand and used by connectDevice and the classic-pairing branch;
     * mBluetoothAdapter below is assigned in onCreate and used for LE scans.
     */
    private BluetoothAdapter adapter;
    private BluetoothAdapter mBluetoothAdapter;

    /** Flag to fix activity recreation. */
    private boolean mActivityIsChangingConfiguration;
    /**
     * Copy of the "DEVICE_ADDRESS" preference, where an empty string means no band is bound;
     * connectDevice reloads it on every call, so clearing the preference stops reconnect attempts.
     */
    private String deviceAddress;

    private static final String TAG = WearfitService.class.getSimpleName();

    /**
     * Handler created in onCreate on the service's main thread; it is null after onDestroy.
     */
    protected Handler getHandler() {
        return mHandler;
    }

    /**
     * These four callbacks ignore their data here; only onDataReceived and onDataSent act on
     * traffic.
     */
    @Override
    public void onDataReceived3(BluetoothDevice device, Data data) {

    }

    @Override
    public void onDataReceived4(BluetoothDevice device, Data data) {

    }


    @Override
    public void onDataSent1(BluetoothDevice device, Data data) {

    }

    @Override
    public void onDataSent2(BluetoothDevice device, Data data) {

    }

    /**
     * Binder handed to bound clients; its methods reach into the enclosing service's manager, so
     * they must only be called before onDestroy clears mWearfitManager.
     */
    public class LocalBinder extends Binder implements WearfitInterface {
        /**
         * 主活动可以停止服务
         */
        public final void disconnet() {
            // If the link is already down or going down, the manager is closed and
            // onDeviceDisconnected is called here directly, so listeners still get
            // STATE_DISCONNECTED and AppApplication.isConnected is cleared; otherwise a disconnect
            // request is queued and the manager's callbacks report the outcome.
            int connectionState = mWearfitManager.getConnectionState();
            if (connectionState == BluetoothGatt.STATE_DISCONNECTED || connectionState == BluetoothGatt.STATE_DISCONNECTING) {
                mWearfitManager.close();
                WearfitService.this.onDeviceDisconnected(mBluetoothDevice);
            } else {
                mWearfitManager.disconnect().enqueue();
            }
        }

        public WearfitService getService() {
            return WearfitService.this;
        }

        /**
         * Passes the command bytes straight to the manager, the same path the
         * ACTION_SEND_DATA_TO_BLE broadcast takes.
         */
        @Override
        public void send(byte[] cmd) {
            mWearfitManager.send(cmd);
        }
    }

    /**
     * Runs checkBleStatus on its own background thread, not the main thread; it is cancelled in
     * onDestroy.
     */
    private Timer timer;
    @Override
    public IBinder onBind(Intent intent) {
        //此时activity在使用服务
        mBound = true;
        // Each onBind call gets a fresh binder from getBinder, which a subclass can override to
        // supply its own binder.
        return getBinder();
    }

    @Override
    public final void onRebind(Intent intent) {
        mBound = true;

        // While the activity is only being recreated for a configuration change, the onRebind hook
        // is skipped, so the brief unbind and rebind do not run the hooks.
        if (!mActivityIsChangingConfiguration) {
            //此时activity执行onCreate或者由后台又启动到前台
            onRebind();
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        mBound = false;
        if (!mActivityIsChangingConfiguration) {
            onUnbind();
        }
        // We want the onRebind method be called if anything else binds to it again
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        Log.d(TAG, "onCreate");

        // Loaded before the receivers and timer start, so the scan at the end of onCreate runs
        // only when a band is bound.
        deviceAddress = SPUtils.getString(this, "DEVICE_ADDRESS", "");


        mHandler = new Handler();
        // initialize the manager
        mWearfitManager = initializeManager();
        // Must come before any connect request so that connection callbacks reach this service.
        mWearfitManager.setGattCallbacks(this);
        // Android 13 and later require an explicit exported flag on receivers registered at
        // runtime; both receivers here are registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBluetoothStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(mBleBroadcastReceiver, getFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBluetoothStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // Before Android 13 a receiver is kept to this app by a signature permission that
            // only the app holds.
            registerReceiver(mBleBroadcastReceiver, getFilter(), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        Log.i(TAG, "onCreate");
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                checkBleStatus();
            }
        };
        // PERIOD serves as both the initial delay and the period: ticks fall at 6 s, 12 s, 18 s
        // and so on after creation, and each tick calls connectDevice unless
        // AppApplication.isConnected is set.
        timer.scheduleAtFixedRate(task, PERIOD, PERIOD);

        // The scan starts only when a band address is already stored; it runs on a new thread, but
        // the stop task it posts goes to mHandler and runs on the main thread.
        if (!deviceAddress.isEmpty()) {
            new Thread(() -> {
                scanLeDevice(true);
            }).start();
        }
    }

    /**
     * 检查连接状态
     */
    private void checkBleStatus() {


        // Reads the static flag that onDeviceConnected sets and that onDeviceDisconnected and
        // onBluetoothDisabled clear; connectDevice checks it again along with its other guards.
        if (AppApplication.isConnected) {
            Log.i(TAG, "已经连接");
        } else {
            connectDevice();
        }

    }


    /**
     * The three actions besides ACTION_SEND_DATA_TO_BLE are plain string literals, so senders must
     * use exactly these strings; mBleBroadcastReceiver handles each of them.
     */
    private IntentFilter getFilter() {
        IntentFilter bleFilter = new IntentFilter();
        bleFilter.addAction(ACTION_SEND_DATA_TO_BLE);
        //通知解绑设备
        bleFilter.addAction("USER_UNBIND_DEVICE");
        //通知连接经典蓝牙
        bleFilter.addAction("connect_classic_bluetooth");
        //点击绑定设备
        bleFilter.addAction("WEARFIT_USER_BIND_DEVICE");
        return bleFilter;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A null intent, or one without EXTRA_DEVICE_ADDRESS, throws here; the address that
        // connectDevice uses comes from the stored preference instead.
        if (intent == null || !intent.hasExtra(EXTRA_DEVICE_ADDRESS)) {
            throw new UnsupportedOperationException("No device address at EXTRA_DEVICE_ADDRESS key");
        }

        Log.d(TAG, "onStartCommand");
        // Notification for Service Running
        //Create notification shown when service is running
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Android 12 and later reject a PendingIntent without a mutability flag; tapping the
        // notification opens MainActivity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.about_logo)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.running))
                        .setContentIntent(resultPendingIntent).build();

        // From Android 8 a notification needs a channel, so startMyOwnForeground creates one and
        // posts its own notification under id 2; the notification built above is used on older
        // versions, under id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        } else {

            // Creates notification for foreground usage
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            } else {
                startForeground(1, notification);
            }
        }

        mDeviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
        // adapter and mBleOn are set here, so connectDevice's Bluetooth-on guard returns early
        // until this line or a Bluetooth-on broadcast has run.
        adapter = BluetoothAdapter.getDefaultAdapter();
        mBleOn = adapter.isEnabled();

        intent.getStringExtra(EXTRA_DEVICE_ADDRESS);

        // Makes a connect attempt right away instead of waiting up to 6 s for the first timer
        // tick.
        onServiceStarted();

        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }


    /**
     * True from scanLeDevice(true) until the 60 s stop task or scanLeDevice(false) runs;
     * onDeviceReady uses it to end a scan that is still running.
     */
    private boolean mScanning;

    // 在60秒后停止扫描
    private static final long SCAN_PERIOD = 60000;
    /**
     * Each scan result only sets mScanning; the connection itself goes through connectDevice with
     * the stored address.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            mScanning = true;
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        // The channel id here is separate from CHANNEL_ID.
        String NOTIFICATION_CHANNEL_ID = "com.tormeria.smartband";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        manager.createNotificationChannel(chan);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.about_logo)
                .setContentTitle(getString(R.string.running))
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(resultPendingIntent)
                .build();
        // Android 14 requires a foreground-service type, and connected-device describes this
        // service's Bluetooth link.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(2, notification);
        }
    }

    /**
     * Runs at the end of every onStartCommand, so each start request triggers one connect attempt,
     * subject to connectDevice's guards.
     */
    private void onServiceStarted() {
        Log.i(TAG, "onServiceStarted");

        connectDevice();
    }

    /**
     * Address for classic (non-LE) Bluetooth pairing, read from the "classic_mac_address"
     * preference when a connect_classic_bluetooth broadcast arrives.
     */
    private String classicAddress;

    private BluetoothDevice mBluetoothDevice1;



    /**
     * Calls BluetoothDevice.createBond through reflection; any exception is printed and swallowed,
     * and nothing here reports the bonding result.
     */
    private void pairDevice(BluetoothDevice btDev) {
        Log.i(TAG, "开始配对经典蓝牙");
        try {
            Class<?> btDeviceInstance = btDev.getClass();
            Method createBondMethod = btDeviceInstance.getMethod("createBond");
            createBondMethod.invoke(btDev);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接手表
     */
    private void connectDevice() {
        //这里需要判断是否允许蓝牙
        if (!PermissionsManager.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
            return;
        }
        // The guards run in this order, each returning quietly: permissions, already connected, no
        // stored address, Bluetooth off, connect already pending, no manager. For example, with
        // Bluetooth off, every 6 s tick logs and returns at the Bluetooth-off check without
        // touching the adapter.
        if (AppApplication.isConnected) {
            Log.d(TAG, "已经连接上了,不需要连接");
            return;
        }

        deviceAddress = SPUtils.getString(this, "DEVICE_ADDRESS", "");
        if ("".equals(deviceAddress)) {
            Log.i(TAG, "已经解绑,不需要连接");
            return;
        }
        //如果蓝牙未开启,则不需要连接
        if (!mBleOn) {
            Log.i(TAG, "蓝牙未开启，连啥？");
            return;
        }

        // The onDeviceConnecting callback sets this, and the connected, disconnecting,
        // disconnected and error callbacks clear it, so timer ticks do not queue a second connect
        // while one is pending.
        if (onDeviceConnecting) {
            Log.i(TAG, "正在连接，等会儿...");
            return;
        }

        if (mWearfitManager == null) {
            Log.d(TAG, "mWearfitManager == null");
            return;
        }

        // The stored address must be a valid MAC string, because getRemoteDevice throws
        // IllegalArgumentException otherwise.
        mBluetoothDevice = adapter.getRemoteDevice(deviceAddress);

        if (mBluetoothDevice == null) {
            Log.d(TAG, "mBluetoothDevice == null");
            return;
        }
        Log.d(TAG, "开始连接啦");

        // A direct connection, without auto-connect, with a 5000 ms timeout; if it fails, the next
        // timer tick tries again once onDeviceConnecting has been cleared and isConnected is still
        // false.
        mWearfitManager.connect(mBluetoothDevice)
                .useAutoConnect(false)
                .timeout(5000)
                .enqueue();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(TAG, "onTaskRemoved");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister bluetooth status broadcast
        unregisterReceiver(mBluetoothStateBroadcastReceiver);
        unregisterReceiver(mBleBroadcastReceiver);
        // Stops future checkBleStatus ticks before the manager is closed and released below.
        timer.cancel();
        // close the manager
        mWearfitManager.close();
        // dereference services
        Log.i(TAG, "Service destroyed");
        // With these cleared, isConnected returns false, and the LocalBinder methods and
        // getDeviceAddress must not be called any more.
        mWearfitManager = null;
        mBluetoothDevice = null;
        mDeviceName = null;
        mHandler = null;
    }

    //------------------------------------------------------------

    /**
     * 初始化管理器
     */

    private WearfitManager initializeManager() {
        // Assigns the field as well as returning it; onCreate then stores the same instance again.
        return mWearfitManager = new WearfitManager(this);
    }

    /**
     * 监听蓝牙开关状态广播
     */
    private final BroadcastReceiver mBluetoothStateBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to STATE_OFF, which would be handled as Bluetooth turning
            // off.
            final int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            Log.i(TAG, "[Broadcast] Action received: " + BluetoothAdapter.ACTION_STATE_CHANGED + ", state changed to " + state2String(bluetoothState));
            // Only the settled ON and OFF states trigger work; the TURNING states are logged and
            // otherwise ignored.
            switch (bluetoothState) {
                case BluetoothAdapter.STATE_ON:
                    onBluetoothEnabled();
                    break;
                case BluetoothAdapter.STATE_OFF:
                    onBluetoothDisabled();
                    break;
                default:
                    // there are more transition states that can be received
                    break;
            }
        }

        // Produces log text only.
        private String state2String(final int state) {
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    return "ON";
                case BluetoothAdapter.STATE_OFF:
                    return "OFF";
                case BluetoothAdapter.STATE_TURNING_ON:
                    return "TURNING ON";
                case BluetoothAdapter.STATE_TURNING_OFF:
                    return "TURNING OFF";
                default:
                    return "UNKNOWN (" + state + ")";
            }
        }
    };

    /**
     * 监听其他发送过来的广播
     */
    private final BroadcastReceiver mBleBroadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                case ACTION_SEND_DATA_TO_BLE:
                    // The array is null if the extra is missing, and it is passed to the manager
                    // unchanged.
                    final byte[] data = intent.getByteArrayExtra(EXTRA_SEND_DATA_TO_BLE);
                    if (mWearfitManager != null) {
                        mWearfitManager.send(data);
                    }
                    break;
                case "connect_classic_bluetooth":
                    /*连接经典蓝牙*/

                    classicAddress = SPUtils.getString(WearfitService.this, "classic_mac_address", "");
                    Log.i(TAG, "经典蓝牙地址: " + classicAddress);
                    try {
                        // An empty address skips the lookup, and a malformed one makes
                        // getRemoteDevice throw, which is caught below; in both cases
                        // mBluetoothDevice1 keeps any device set by an earlier broadcast.
                        if (!TextUtils.isEmpty(classicAddress)) {
                            mBluetoothDevice1 = adapter.getRemoteDevice(classicAddress);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mBluetoothDevice1 != null) {
                        Log.d(TAG, "收到地址，连接经典蓝牙");
                        pairDevice(mBluetoothDevice1);
                    }

                    break;

                case "USER_UNBIND_DEVICE":
                    Log.i(TAG, "USER_UNBIND_DEVICE");
                    //这里需要主动断开
                    if (mWearfitManager != null) {
                        // Queues a disconnect, and the resulting onDeviceDisconnected clears
                        // isConnected; the timer holds off reconnecting only once DEVICE_ADDRESS
                        // is empty, because it keeps calling connectDevice.
                        mWearfitManager.disconnect().enqueue();
                    }
                    break;
                case "WEARFIT_USER_BIND_DEVICE":
                    Log.i(TAG, "点击绑定设备");

                    // Takes the same guarded path as the timer, so this broadcast does nothing
                    // while the band is connected or a connect is pending.
                    connectDevice();


                    break;
            }
        }
    };

    @Override
    public void onDeviceConnecting(@NonNull BluetoothDevice device) {
        Log.i(TAG, "onDeviceConnecting");
        // Blocks further connectDevice calls until a connected, disconnecting, disconnected or
        // error callback clears it.
        onDeviceConnecting = true;

        final Intent broadcast = new Intent(BROADCAST_CONNECTION_STATE);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_CONNECTION_STATE, STATE_CONNECTING);
        sendBroadcast(broadcast);

    }

    @Override
    public void onDeviceConnected(@NonNull BluetoothDevice device) {
        Log.i(TAG, "onDeviceConnected");
        onDeviceConnecting = false;
        final Intent broadcast = new Intent(BROADCAST_CONNECTION_STATE);
        broadcast.putExtra(EXTRA_CONNECTION_STATE, STATE_CONNECTED);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_DEVICE_NAME, mDeviceName);
        sendBroadcast(broadcast);
        // Once this is set, the timer's checkBleStatus no longer calls connectDevice.
        AppApplication.isConnected = true;

        SPUtils.putBoolean(getApplicationContext(), "SHOW_PING_BAO_SWITCH", false);
        SPUtils.putBoolean(getApplicationContext(), "is_fang_ping", false);


        // Posted after isConnected is set, so a subscriber that reads the flag sees the new state.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DEVICE_CONNECT_CHANGE));
        SPUtils.putBoolean(this, "OPERATION", false);
    }

    @Override
    public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        Log.i(TAG, "onDeviceDisconnecting");
        // Clearing the flag here lets connectDevice run again once the link is down.
        onDeviceConnecting = false;
        final Intent broadcast = new Intent(BROADCAST_CONNECTION_STATE);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_CONNECTION_STATE, STATE_DISCONNECTING);
        sendBroadcast(broadcast);
    }

    @Override
    public void onDeviceDisconnected(@NonNull BluetoothDevice device) {
        Log.i(TAG, "onDeviceDisconnected");
        onDeviceConnecting = false;
        final Intent broadcast = new Intent(BROADCAST_CONNECTION_STATE);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_CONNECTION_STATE, STATE_DISCONNECTED);
        sendBroadcast(broadcast);
        // Battery is zeroed and isConnected cleared; while the stored address is present, the next
        // timer tick, within 6 s, calls connectDevice again.
        AppApplication.batteryPercent = 0;


        AppApplication.isConnected = false;

        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DEVICE_CONNECT_CHANGE));
    }



    /**
     * Both return false in this class; because they are protected, a subclass may override them.
     */
    protected boolean shouldAutoConnect() {
        return false;
    }

    protected boolean stopWhenDisconnected() {
        return false;
    }

    /**
     * Stops the service; with START_NOT_STICKY it stays stopped until it is started again.
     */
    protected void stopService() {
        Log.i(TAG, "Stopping service...");
        stopSelf();
    }

    /**
     * 重新绑定且不是配置更改时调用
     */
    protected void onRebind() {
    }

    /**
     * 解绑且不是配置更改时调用
     */
    protected void onUnbind() {
    }


    @Override
    public void onLinkLossOccurred(@NonNull final BluetoothDevice device) {
        Log.i(TAG, "onLinkLossOccurred");
        // Sends STATE_LINK_LOSS but leaves AppApplication.isConnected and onDeviceConnecting
        // unchanged; only the other callbacks change them.
        final Intent broadcast = new Intent(BROADCAST_CONNECTION_STATE);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_CONNECTION_STATE, STATE_LINK_LOSS);
        sendBroadcast(broadcast);
    }

    @Override
    public void onServicesDiscovered(@NonNull final BluetoothDevice device, final boolean optionalServicesFound) {
        Log.i(TAG, "onServicesDiscovered");
        final Intent broadcast = new Intent(BROADCAST_SERVICES_DISCOVERED);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        // EXTRA_SERVICE_PRIMARY is true here, while onDeviceNotSupported sends the same action
        // with both extras false; that difference is what separates the two cases.
        broadcast.putExtra(EXTRA_SERVICE_PRIMARY, true);
        broadcast.putExtra(EXTRA_SERVICE_SECONDARY, optionalServicesFound);
        sendBroadcast(broadcast);
    }

    @Override
    public void onDeviceReady(@NonNull final BluetoothDevice device) {
        Log.i(TAG, "onDeviceReady");
        final Intent broadcast = new Intent(BROADCAST_DEVICE_READY);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        sendBroadcast(broadcast);
        // Ends a scan still running from onCreate or onBluetoothEnabled once the band is ready;
        // the delayed stop task posted by that scan still runs later and stops it again.
        if (mScanning) {
            scanLeDevice(false);
        }
    }

    @Override
    public void onBondingRequired(@NonNull final BluetoothDevice device) {
        Log.i(TAG, "onBondingRequired");
        // The bond-state extra uses BluetoothDevice.BOND_ constants: BONDING here, BONDED in
        // onBonded, NONE in onBondingFailed.
        final Intent broadcast = new Intent(BROADCAST_BOND_STATE);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDING);
        sendBroadcast(broadcast);
    }

    @Override
    public void onBonded(@NonNull final BluetoothDevice device) {
        Log.i(TAG, "onBonded");
        final Intent broadcast = new Intent(BROADCAST_BOND_STATE);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
        sendBroadcast(broadcast);
    }

    @Override
    public void onBondingFailed(@NonNull final BluetoothDevice device) {
        Log.i(TAG, "onBondingFailed");
        final Intent broadcast = new Intent(BROADCAST_BOND_STATE);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        sendBroadcast(broadcast);
    }

    @Override
    public void onError(@NonNull final BluetoothDevice device, @NonNull final String message, final int errorCode) {
        Log.i(TAG, "onError message " + message + " errorCode " + errorCode);
        // Clearing the connecting flag lets a later timer tick attempt a connection again.
        onDeviceConnecting = false;
        final Intent broadcast = new Intent(BROADCAST_ERROR);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_ERROR_MESSAGE, message);
        broadcast.putExtra(EXTRA_ERROR_CODE, errorCode);
        sendBroadcast(broadcast);
    }

    @Override
    public void onDeviceNotSupported(@NonNull final BluetoothDevice device) {
        Log.i(TAG, "onDeviceNotSupported");
        // Reuses the services-discovered action with both service extras false to signal an
        // unsupported device.
        final Intent broadcast = new Intent(BROADCAST_SERVICES_DISCOVERED);
        broadcast.putExtra(EXTRA_DEVICE, mBluetoothDevice);
        broadcast.putExtra(EXTRA_SERVICE_PRIMARY, false);
        broadcast.putExtra(EXTRA_SERVICE_SECONDARY, false);
        sendBroadcast(broadcast);
    }

    @Override
    public void onDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
        final byte[] bytes = data.getValue();
        // A notification without a value is dropped before logging, broadcasting or media
        // handling.
        if (bytes == null) return;
        Log.i(TAG, "onDataReceived-->" + DataHandlerUtils.bytesToHexStr(bytes));
        // Each frame with a value is rebroadcast whole before musicControl inspects it, so media
        // frames also reach data listeners.
        final Intent broadcast = new Intent(BROADCAST_DATA_AVAILABLE);
        broadcast.putExtra(EXTRA_DATA, bytes);
        sendBroadcast(broadcast);
        musicControl(bytes);
    }

    /**
     * 音乐控制
     */
    private void musicControl(byte[] bytes) {
        // Traced on the sample frame below: index 0 = 0xAB, index 4 = 0x99, index 6 = 0x00, so
        // play/pause is sent; index 6 = 0x01 gives previous, 0x02 gives next, and any other value
        // does nothing. A null list or one shorter than 7 entries is ignored because index 6 is
        // read, and 0xAB matches only if the list holds bytes as values from 0 to 255.
        List<Integer> list = DataHandlerUtils.bytesToArrayList(bytes);
        // AB 00 05 02 99 00 00 00 03 00 4B BA
        if (list == null || list.size() < 7) {
            return;
        }
        if (list.get(0) == 0xAB && list.get(4) == 0X99) {
            switch (list.get(6)) {
                case 0: {
                    Log.i(TAG, "播放或暂停");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                }
                break;
                case 1: {
                    Log.i(TAG, "上一首");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                }
                break;
                case 2: {
                    Log.i(TAG, "下一首");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                }
                break;
            }
        }
    }

    @Override
    public void onDataSent(@NonNull final BluetoothDevice device, @NonNull final Data data) {
        if (data.getValue() == null) return;
        Log.i(TAG, "onDataSent-->" + DataHandlerUtils.bytesToHexStr(data.getValue()));
        final Intent broadcast = new Intent(BROADCAST_DATA_SEND);
        broadcast.putExtra(EXTRA_DATA, data.getValue());
        // Unlike the other broadcasts, this one is limited to this app's package.
        broadcast.setPackage(getPackageName());
        sendBroadcast(broadcast);
    }

    /**
     * While this is true, onUnbind and onRebind skip their hooks; the value stays until this
     * method is called again.
     */
    public void setActivityIsChangingConfiguration(boolean activityIsChangingConfiguration) {
        mActivityIsChangingConfiguration = activityIsChangingConfiguration;
    }

    //--------------------------------------------------------------------------------------------------

    /**
     * 子类可以扩展绑定。如果子类有不同的绑定，则覆盖此方法并返回你自己的方法。
     */
    protected LocalBinder getBinder() {
        // Each call returns a new binder instance.
        return new LocalBinder();
    }

    /**
     * 蓝牙已经关闭
     */
    protected void onBluetoothDisabled() {
        // Clears the same shared state as onDeviceDisconnected but sends no connection broadcast;
        // with mBleOn false, the timer's connect attempts return early until Bluetooth is back on.
        Log.i(TAG, "onBluetoothDisabled");
        mBleOn = false;
        AppApplication.isConnected = false;
        AppApplication.batteryPercent = 0;

        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.DEVICE_CONNECT_CHANGE));
    }

    /**
     * 蓝牙已经开启
     */
    protected void onBluetoothEnabled() {
        Log.i(TAG, "onBluetoothEnabled");
        // Starts a 60 s LE scan on a new thread; the reconnect itself comes from the next timer
        // tick, which now passes the Bluetooth-on guard.
        mBleOn = true;
        new Thread(() -> {
            scanLeDevice(true);
        }).start();
    }

    @SuppressLint("MissingPermission")
    private void scanLeDevice(final boolean enable) {
        // Without the Bluetooth permissions, neither starting nor stopping a scan does anything.
        if (!PermissionsManager.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
            return;
        }
        if (enable) {
            // The stop task goes to mHandler, so it runs on the main thread even when this is
            // called from a worker thread; every call with true posts another stop task, and none
            // are removed.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "60s到了停止搜索");
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }, SCAN_PERIOD);

            Log.d(TAG, "开始搜索");
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            Log.d(TAG, "停止搜索");
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }


    /**
     * 返回服务绑定的设备地址
     *
     * @return MAC地址
     */
    @NonNull
    public final String getDeviceAddress() {
        // Throws NullPointerException if called before connectDevice has resolved a device, or
        // after onDestroy.
        return mBluetoothDevice.getAddress();
    }

    /**
     * 返回服务绑定的设备
     *
     * @return 设备
     */
    public final BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    /**
     * 返回设备的名字
     *
     * @return 名称
     */
    public final String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 如果连接到设备，则返回true
     *
     * @return 连接状态
     */
    public final boolean isConnected() {
        // Returns false once onDestroy has cleared the manager, and asks the manager rather than
        // AppApplication.isConnected.
        return mWearfitManager != null && mWearfitManager.isConnected();
    }

    /**
     * 解除与设备的配对
     */
    @SuppressLint("MissingPermission")
    private void unpairDevice(BluetoothDevice btDev) {
        // Calls removeBond through reflection; any exception is printed and swallowed.
        try {
            Method removeBondMethod = btDev.getClass().getMethod("removeBond");
            removeBondMethod.invoke(btDev);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * @param controlCode 0x55：暂停或播放；0x57：下一曲；0x58：上一曲
     */
    private void controlMusic(int controlCode) {
        // Down and up share the same timestamps, and changeAction copies the down event with only
        // the action changed, so the pair forms one complete key press.
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, controlCode, 0);
        dispatchMediaKeyToAudioService(downEvent);

        KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
        dispatchMediaKeyToAudioService(upEvent);
    }

    private void dispatchMediaKeyToAudioService(KeyEvent event) {
        // A null AudioManager skips dispatch, and exceptions from dispatch are printed and
        // swallowed, so a media-key failure does not throw out of onDataReceived.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                audioManager.dispatchMediaKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
