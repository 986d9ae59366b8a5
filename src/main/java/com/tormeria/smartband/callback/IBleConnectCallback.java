/*
 * Events reported while connecting to a BLE device.
 */
package com.tormeria.smartband.callback;

public interface IBleConnectCallback {
    void startConnect();
    void connectSuccess();
    void connectFailure();
    void notFoundDevice();
}
