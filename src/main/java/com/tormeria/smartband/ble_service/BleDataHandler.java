package com.tormeria.smartband.ble_service;

import java.io.Serializable;

/**
 * A message from the BLE link for chignon/DialogActivity (extra "dataHandler").
 */
public class BleDataHandler implements Serializable {
    public String dialog_message;
}
