/*
 * Drives a firmware (OTA) upgrade of a Bluetooth LE device: WearfitManager holds the connection
 * and WorkOnBoads runs the upgrade. The WearfitManager callbacks track mDeviceReady and pass
 * notifications from two channels into WorkOnBoads. handler is given to WorkOnBoads and acts on
 * messages coded by arg1: 1000 and 1004 send command and data bytes through the manager, 1002 and
 * 1003 carry the progress maximum and value, and MSG_OTA_COMPLETE carries the result. Call
 * connect(mac) first, then startOTA once the device is ready; startOTA runs loadBinary on a worker
 * thread and reports back through handler. onDestroy closes the manager.
 */
package com.tormeria.smartband.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.otalib.boads.WorkOnBoads;
import com.tormeria.smartband.ui.biaopan.ble.WearfitManager;
import com.tormeria.smartband.ui.biaopan.ble.WearfitManagerCallbacks;
import com.tormeria.smartband.utils.DataHandlerUtils;
import com.tormeria.smartband.utils.SPUtils;

import no.nordicsemi.android.ble.data.Data;

public class HtxotaActivity extends AppCompatActivity {

    public static final String TAG = "HtxotaActivity";

    private WearfitManager wakeupManager;
    /**
     * True from onDeviceReady until the next disconnect; startOTA refuses to run while it is
     * false.
     */
    private boolean mDeviceReady;
    private BluetoothAdapter adapter;

    private WorkOnBoads mWorkOnBoads;//OTA升级工作


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        loadData();
    }

    public void initView() {

    }

    public void loadData() {

    }

    public void initData() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        // handler is a field set when the activity is constructed, so it is already non-null when
        // it is passed here.
        mWorkOnBoads = new WorkOnBoads(this,handler);
        wakeupManager = new WearfitManager(this);
        wakeupManager.setGattCallbacks(new WearfitManagerCallbacks() {
            @Override
            public void onDeviceConnecting(BluetoothDevice device) {
                Log.e(TAG, "正在连接" + "    mac:" + device.getAddress() + "    name:" + device.getName());

            }

            @Override
            public void onDeviceConnected(BluetoothDevice device) {
                Log.e(TAG, "连接成功");


            }

            @Override
            public void onDeviceReady(BluetoothDevice device) {
                Log.e(TAG, "设备准备完毕");
                // Set before the success hook runs, so a startOTA call made from that hook passes
                // its readiness check.
                mDeviceReady = true;

                onDeviceConnectSuccess();
            }

            @Override
            public void onDeviceDisconnecting(BluetoothDevice device) {
                Log.e(TAG, "onDeviceDisconnecting");
            }

            @Override
            public void onDeviceDisconnected(BluetoothDevice device) {
                Log.e(TAG, "蓝牙断开" + "    mac:" + device.getAddress() + "    name:" + device.getName());
                // A disconnect after the device was ready only clears the flag; a disconnect
                // before readiness counts as a failed connection.
                if (mDeviceReady) {
                    mDeviceReady = false;
                } else {
                    onDeviceConnectFail();
                }
            }

            @Override
            public void onDataReceived(BluetoothDevice device, Data data) {
                Log.e(TAG, "onDataReceived");
            }

            @Override
            public void onError(BluetoothDevice device, String message, int errorCode) {
                Log.e(TAG, "发生错误" + "    " + device.getName() + "    " + device.getAddress() + "    message = " + message + "    errorCode = " + errorCode);
                // Every error reports a failed connection, even one that arrives after the device
                // was ready.
                onDeviceConnectFail();
            }

            @Override
            public void onDeviceNotSupported(BluetoothDevice device) {
                Log.e(TAG, "设备未找到主要服务");
            }

            @Override
            public void onBondingRequired(BluetoothDevice device) {
                Log.e(TAG, "需要绑定");
            }

            @Override
            public void onBonded(BluetoothDevice device) {
                Log.e(TAG, "设备成功绑定");
            }

            @Override
            public void onBondingFailed(BluetoothDevice device) {
                Log.e(TAG, "绑定失败");
            }

            @Override
            public void onDataSent(BluetoothDevice device, Data data) {
                Log.e(TAG, "onDataSent-->" + DataHandlerUtils.bytesToHexStr(data.getValue()));
            }

            @Override
            public void onDataSent1(BluetoothDevice device, Data data) {
                Log.e(TAG, "onDataSent1-->" + DataHandlerUtils.bytesToHexStr(data.getValue()));
            }

            @Override
            public void onDataSent2(BluetoothDevice device, Data data) {
                Log.e(TAG, "onDataSent2-->" + DataHandlerUtils.bytesToHexStr(data.getValue()));
            }

            @Override
            public void onLinkLossOccurred(BluetoothDevice device) {
                Log.e(TAG, "onLinkLossOccurred");
            }

            @Override
            public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
                Log.e(TAG, "onServicesDiscovered");
            }

            @Override
            public void onDataReceived3(BluetoothDevice device, Data data) {
                byte[] value = data.getValue();
                // Null payloads are dropped; otherwise the raw bytes go to WorkOnBoads tagged 1
                // for this channel, while onDataReceived4 tags its channel 2.
                if (value == null) {
                    return;
                }
                String s = DataHandlerUtils.bytesToHexStr(value);
                Log.e(TAG, "onDataReceived3->" + s);
                mWorkOnBoads.setBluetoothNotifyData(value, 1);
            }

            @Override
            public void onDataReceived4(BluetoothDevice device, Data data) {
                byte[] value = data.getValue();
                if (value == null) {
                    return;
                }
                String s = DataHandlerUtils.bytesToHexStr(value);
                Log.e(TAG, "onDataReceived4->" + s);
                mWorkOnBoads.setBluetoothNotifyData(value, 2);
            }
        });

    }

    /**
     * 连接指定mac的设备
     */
    public void connect(String mac) {
        BluetoothDevice remoteDevice = adapter.getRemoteDevice(mac);
        // Direct connection with no auto-connect and a 6000 ms timeout; enqueue returns at once,
        // and the outcome arrives through the callbacks above.
        wakeupManager.connect(remoteDevice).useAutoConnect(false).timeout(6000).enqueue();
    }


    /**
     * 最大进度条
     */
    private int max;

    /**
     * 刷新进度条
     *
     * @param percent
     */
    public void upPercent(int percent) {

    }

    public String ispMac;

    /**
     * 开始升级
     */
    public void startOTA(byte[] data) {
        // Both checks report failure through onOTAFail and return before any thread is started.
        if (!mDeviceReady) {
            Log.e(TAG, "设备未连接");
            onOTAFail();
            return;
        }
        // Flag read through SPUtils with default false, so the upgrade is refused until true is
        // stored under "supportota".
        boolean support = SPUtils.getBoolean(this, "supportota", false);
        if (!support) {
            Log.e(TAG, "未发现OTA服务,请确定进入ota");
            onOTAFail();
            return;
        }
        Log.e(TAG, "要发送的固件包数据" + DataHandlerUtils.bytesToHexStr(data));
        // loadBinary returns its result only when it is done, so it runs on a new thread; handler
        // then brings the result back to the thread that created it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "开始OTA");
                // Encryption is turned off before the binary is loaded.
                mWorkOnBoads.setEncrypt(false);
                int response = mWorkOnBoads.loadBinary(data, 3);
                Log.e(TAG, "response:" + response);
                Message message = Message.obtain();
                message.arg1 = MSG_OTA_COMPLETE;
                message.arg2 = response;
                handler.sendMessage(message);
            }
        }).start();
    }

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                return false;
            }
            // Messages are dispatched on arg1, not on what; for commands and data the payload is
            // the byte array in obj.
            switch (msg.arg1) {
                case 1000://发送ota命令
                    byte[] bytes = (byte[]) msg.obj;
                    Log.e(TAG, "cmd->" + DataHandlerUtils.bytesToHexStr(bytes));
                    // After onDestroy wakeupManager is null, so late command or data messages are
                    // dropped instead of sent.
                    if (wakeupManager != null) {
                        wakeupManager.sendOtaCmd(bytes);
                    }
                    break;
                case 1004://发送ota数据
                    byte[] bytes1 = (byte[]) msg.obj;
                    Log.e(TAG, "data->" + DataHandlerUtils.bytesToHexStr(bytes1));
                    if (wakeupManager != null) {
                        wakeupManager.sendOtaData(bytes1);
                    }
                    break;
                case 1002://进度条最大值

                    // Kept for the percentage worked out when later 1003 messages arrive.
                    max = msg.arg2;
                    Log.e(TAG, "进度条最大值->" + max);


                    break;
                case 1003://进度条更新
                    int progress = msg.arg2;
                    Log.e(TAG, "进度条更新->" + progress);
                    // Example: with max 200 and progress 50, integer division gives 50*100/200 =
                    // 25 percent; a max of 0 or less, including before any 1002 message, reports 0
                    // so nothing is divided by zero.
                    if (max <= 0) {
                        upPercent(0);
                    } else {
                        upPercent(progress * 100 / max);
                    }

                    break;

                case MSG_OTA_COMPLETE://完成
                    Log.e(TAG, "OTA完成");
                    // A response of 0 is success and resets the device; any other value is a
                    // failure.
                    if (msg.arg2 == 0) {
                        onOTASuccess();
                    } else {
                        onOTAFail();
                    }
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run, and that does nothing
            // here.
            return false;
        }
    });

    /**
     * Differs from every other arg1 code that handler acts on.
     */
    public static final int MSG_OTA_COMPLETE = 4;//OTA完成

    /**
     * ota失败
     */
    public void onOTAFail() {

    }

    /**
     * OTA成功
     */
    public void onOTASuccess() {
        // Runs on the handler's thread from the MSG_OTA_COMPLETE case, once loadBinary has
        // returned 0.
        mWorkOnBoads.resetDevice();

    }

    /**
     * 设备连接成功
     */
    public void onDeviceConnectSuccess() {

    }

    /**
     * 设备连接失败
     */
    public void onDeviceConnectFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing and clearing the manager makes handler skip any further send requests.
        if (wakeupManager != null) {
            wakeupManager.close();
            wakeupManager = null;
        }

    }
}
