/*
 * Wraps one GATT connection for bound clients in the same process. A client binds, gets the
 * service through LocalBinder, calls initialize to fetch the adapter and then calls connect. Once
 * connected, the callback starts service discovery, enables notifications on the UART RX
 * characteristic and relays every notified value as a local broadcast. Unbinding or destroying the
 * service closes the connection, so the connection lasts only while a client is bound.
 */
package com.tormeria.smartband.ble_service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tormeria.smartband.ui.biaopan.ble.WearfitManager;

import java.util.UUID;

/**
 * The older BLE link used by the pairing screen (ui/device/DeviceListActivity) and after a DFU
 * (ui/set/CheckUpdateActivity): a plain GATT connection to the band's UART service that reports
 * through local broadcasts.
 */
@SuppressLint("MissingPermission")
public class BleService extends Service {
    private static final String TAG = BleService.class.getSimpleName();

    /**
     * Receivers must register these exact strings with LocalBroadcastManager; the broadcasts never
     * leave this process.
     */
    public static final String ACTION_GATT_CONNECTED = "co.megachps.chignonmonitor.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "co.megachps.chignonmonitor.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "co.megachps.chignonmonitor.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "co.megachps.chignonmonitor.ACTION_DATA_AVAILABLE";
    public static final String DEVICE_DOES_NOT_SUPPORT_UART = "co.megachps.chignonmonitor.DEVICE_DOES_NOT_SUPPORT_UART";
    public static final String EXTRA_DATA = "co.megachps.chignonmonitor.EXTRA_DATA";
    /**
     * Writing ENABLE_NOTIFICATION_VALUE to this descriptor is what makes the band push RX changes.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * At most one connection is held, because connect closes the previous one first.
     */
    private BluetoothGatt mBluetoothGatt;
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The connection is released when clients unbind; super.onUnbind returns false, so
        // onRebind is not called for later binds.
        close();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        close();
        super.onDestroy();
    }

    /**
     * Must run before connect, which returns false while the adapter is null; a false result here
     * means the device gave no Bluetooth manager or adapter.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * True means only that the attempt started; the outcome arrives as ACTION_GATT_CONNECTED or
     * ACTION_GATT_DISCONNECTED. With autoConnect true, Android waits for the band to come into
     * range instead of trying once.
     */
    public boolean connect(String address, boolean autoConnect) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // Closing first drops the old connection and its callbacks, so two connections never
        // report at once.
        close();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        mBluetoothGatt = device.connectGatt(this, autoConnect, mGattCallback);
        return mBluetoothGatt != null;
    }

    /**
     * Keeps the GATT object, so the disconnected callback still fires and is broadcast; close
     * releases the object later.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    private void close() {
        // Nulling the field makes a repeated call do nothing, since both onUnbind and onDestroy
        // call close.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Receivers find the value under EXTRA_DATA as a byte array; state broadcasts carry no extra.
     */
    private void broadcast(String action, byte[] data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * These callbacks arrive on a Bluetooth binder thread; LocalBroadcastManager hands the
     * broadcasts to receivers on the main thread.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Discovery starts only once the link is connected; intermediate states such as
            // connecting are not acted on.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(TAG, "Connected to GATT server");
                broadcast(ACTION_GATT_CONNECTED, null);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i(TAG, "Disconnected from GATT server");
                broadcast(ACTION_GATT_DISCONNECTED, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Sent before the UART check, so receivers get it even when
            // DEVICE_DOES_NOT_SUPPORT_UART follows.
            broadcast(ACTION_GATT_SERVICES_DISCOVERED, null);
            BluetoothGattService uart = gatt.getService(WearfitManager.UART_SERVICE_UUID);
            BluetoothGattCharacteristic rx = uart == null ? null : uart.getCharacteristic(WearfitManager.UART_RX_UUID);
            if (rx == null) {
                broadcast(DEVICE_DOES_NOT_SUPPORT_UART, null);
                return;
            }
            // This only routes changes to this callback; the descriptor write is what asks the
            // band to send them.
            gatt.setCharacteristicNotification(rx, true);
            BluetoothGattDescriptor descriptor = rx.getDescriptor(CCCD);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Each notified value is broadcast as it comes, with no buffering or joining of
            // packets.
            broadcast(ACTION_DATA_AVAILABLE, characteristic.getValue());
        }
    };
}
