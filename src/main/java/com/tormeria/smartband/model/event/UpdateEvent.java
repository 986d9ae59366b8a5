/*
 * Event naming an update category from the nested EventType enum, plus an optional boolean flag;
 * it does not extend BaseEvent.
 */
package com.tormeria.smartband.model.event;

public class UpdateEvent {
    /**
     * Stays false unless the two-argument constructor is used.
     */
    private boolean msg = false;

    public UpdateEvent(EventType eventType) {
        this.mEventType = eventType;
    }

    public UpdateEvent(EventType eventType, boolean msg) {
        this.msg = msg;
        this.mEventType = eventType;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public boolean isMsg() {
        return msg;
    }
    /** 事件类型 */
    private EventType mEventType;

    public enum EventType {
        APPUPDATE, OTAUPDATE, BAND_BATTERY, BAND_VERSION_GOT
    }
}
