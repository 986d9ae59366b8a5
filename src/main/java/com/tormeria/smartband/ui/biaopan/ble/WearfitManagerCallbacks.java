/*
 * WearfitManager calls each of these from a request or notification callback, so an implementer
 * must provide all of them even when a channel is unused. onDataReceived3 and onDataReceived4 fire
 * only when both OTA notify characteristics were found.
 */
package com.tormeria.smartband.ui.biaopan.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.data.Data;

/**
 * The manager's connection callbacks plus the band's data channels: the main RX notifications and
 * TX writes, the two OTA writes (1 = command, 2 = data) and the two OTA notify channels (3, 4).
 */
public interface WearfitManagerCallbacks extends BleManagerCallbacks {

    void onDataReceived(BluetoothDevice device, Data data);

    void onDataSent(BluetoothDevice device, Data data);

    void onDataSent1(BluetoothDevice device, Data data);

    void onDataSent2(BluetoothDevice device, Data data);

    void onDataReceived3(BluetoothDevice device, Data data);

    void onDataReceived4(BluetoothDevice device, Data data);
}
