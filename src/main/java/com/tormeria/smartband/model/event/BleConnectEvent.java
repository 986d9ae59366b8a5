/*
 * Data-free event; subscribers can tell it apart only by its class.
 */
package com.tormeria.smartband.model.event;

public class BleConnectEvent extends BaseEvent {
    public BleConnectEvent() {

    }
}
