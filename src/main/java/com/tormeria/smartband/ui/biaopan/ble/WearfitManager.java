/*
 * Finds the band's characteristics when services are discovered, wires their notifications to the
 * callbacks on connection, and offers three write methods. BleManager calls
 * isRequiredServiceSupported and isOptionalServiceSupported after discovery, then initialize;
 * every request is enqueued and runs in order. All these steps share the characteristic fields,
 * which are reset to null when services are invalidated. setGattCallbacks must be called before
 * connecting, because every notification and every write completion goes to mCallbacks.
 */
package com.tormeria.smartband.ui.biaopan.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tormeria.smartband.utils.SPUtils;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;

/**
 * The band link on the Nordic BLE library. The band's GATT table:
 * <ul>
 * <li>UART service (required): the app writes command frames to TX and the band sends its frames
 * as RX notifications ({@link WearfitManagerCallbacks#onDataReceived}).</li>
 * <li>OTA service (optional, saved as "supportota"): OTA command and OTA data writes
 * ({@code onDataSent1}/{@code onDataSent2}) and two notify channels
 * ({@code onDataReceived3}/{@code onDataReceived4}).</li>
 * </ul>
 */
public class WearfitManager extends BleManager {
    public static final UUID UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UART_TX_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UART_RX_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * The OTA UUIDs are the 16-bit ids ff00 to ff04 placed in the Bluetooth base UUID.
     */
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_CMD_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_DATA_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_NOTIFY3_UUID = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_NOTIFY4_UUID = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");

    /**
     * The same object handed to BleManager, kept with its own type so the data callbacks can be
     * reached.
     */
    private WearfitManagerCallbacks mCallbacks;
    private BluetoothGattCharacteristic mTx, mRx, mOtaCmd, mOtaData, mOtaNotify3, mOtaNotify4;

    public WearfitManager(Context context) {
        super(context);
    }

    public void setGattCallbacks(WearfitManagerCallbacks callbacks) {
        super.setGattCallbacks(callbacks);
        mCallbacks = callbacks;
    }

    @Override
    protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
        // TX and RX must both be found; returning false makes BleManager treat the device as
        // unsupported.
        BluetoothGattService service = gatt.getService(UART_SERVICE_UUID);
        if (service != null) {
            mTx = service.getCharacteristic(UART_TX_UUID);
            mRx = service.getCharacteristic(UART_RX_UUID);
        }
        return mTx != null && mRx != null;
    }

    @Override
    protected boolean isOptionalServiceSupported(@NonNull BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(OTA_SERVICE_UUID);
        if (service != null) {
            mOtaCmd = service.getCharacteristic(OTA_CMD_UUID);
            mOtaData = service.getCharacteristic(OTA_DATA_UUID);
            mOtaNotify3 = service.getCharacteristic(OTA_NOTIFY3_UUID);
            mOtaNotify4 = service.getCharacteristic(OTA_NOTIFY4_UUID);
        }
        // All four characteristics are needed. The result is stored on every discovery, so the
        // preference follows the band connected most recently.
        boolean supported = mOtaCmd != null && mOtaData != null && mOtaNotify3 != null && mOtaNotify4 != null;
        SPUtils.putBoolean(getContext(), "supportota", supported);
        return supported;
    }

    @Override
    protected void initialize() {
        // The RX handler is set before enabling is enqueued, so a frame that arrives right after
        // enabling already has a receiver.
        setNotificationCallback(mRx).with((device, data) -> mCallbacks.onDataReceived(device, data));
        enableNotifications(mRx).enqueue();
        // OTA notifications are set up only when both notify characteristics exist; otherwise
        // onDataReceived3 and onDataReceived4 never fire.
        if (mOtaNotify3 != null && mOtaNotify4 != null) {
            setNotificationCallback(mOtaNotify3).with((device, data) -> mCallbacks.onDataReceived3(device, data));
            enableNotifications(mOtaNotify3).enqueue();
            setNotificationCallback(mOtaNotify4).with((device, data) -> mCallbacks.onDataReceived4(device, data));
            enableNotifications(mOtaNotify4).enqueue();
        }
    }

    @Override
    protected void onServicesInvalidated() {
        // Cleared so that characteristics from earlier services are not reused after they are
        // invalidated.
        mTx = mRx = mOtaCmd = mOtaData = mOtaNotify3 = mOtaNotify4 = null;
    }

    /** Writes a command frame to the band. */
    public void send(byte[] data) {
        // Write with response, reported to onDataSent with the bytes sent. Call it only after
        // initialize, while mTx is set.
        writeCharacteristic(mTx, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .with((device, sent) -> mCallbacks.onDataSent(device, sent)).enqueue();
    }

    /** Writes to the OTA command channel. */
    public void sendOtaCmd(byte[] data) {
        writeCharacteristic(mOtaCmd, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .with((device, sent) -> mCallbacks.onDataSent1(device, sent)).enqueue();
    }

    /** Writes to the OTA data channel. */
    public void sendOtaData(byte[] data) {
        // Write without response, so data packets go out without waiting for a per-packet
        // acknowledgement, and each still reports to onDataSent2.
        writeCharacteristic(mOtaData, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                .with((device, sent) -> mCallbacks.onDataSent2(device, sent)).enqueue();
    }
}
