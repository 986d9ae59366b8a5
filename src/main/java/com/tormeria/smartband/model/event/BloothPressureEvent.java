/*
 * Event wrapping one untyped payload, set through setObject and read from the field.
 */
package com.tormeria.smartband.model.event;

public class BloothPressureEvent extends BaseEvent {
    public Object object;

    public void setObject(Object object) {
        this.object = object;
    }
}
