/*
 * Event holding one untyped payload, assigned with setObject and read publicly.
 */
package com.tormeria.smartband.model.event;

public class StepEvent extends BaseEvent  {
    public void setObject(Object object) {
        this.object = object;
    }

    public Object object;

}
