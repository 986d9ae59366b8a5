/*
 * Reports whether the device's default Bluetooth adapter exists and is switched on; a device with
 * no adapter counts as disabled.
 */
package com.tormeria.smartband.utils;

import android.bluetooth.BluetoothAdapter;

public class BleUtils {

    private static final String TAG = BleUtils.class.getSimpleName();

    // Do not need instantiate
    private BleUtils() {
    }

    public static boolean isBlueEnable() {
        BluetoothAdapter ble = BluetoothAdapter.getDefaultAdapter();
        return ble != null && ble.isEnabled();
    }
}
