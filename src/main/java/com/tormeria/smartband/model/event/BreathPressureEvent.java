/*
 * Event carrying one untyped payload, assigned via setObject and read directly.
 */
package com.tormeria.smartband.model.event;

public class BreathPressureEvent extends BaseEvent {
    public Object object;

    public void setObject(Object object) {
        this.object = object;
    }
}
