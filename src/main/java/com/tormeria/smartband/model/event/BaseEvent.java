/*
 * Wraps one EventBus message: publishers pick an EventType and may attach a payload, and
 * subscribers switch on the type and cast the payload to the class that type carries.
 */
package com.tormeria.smartband.model.event;

/**
 * EventBus payload: the type selects the meaning, the object carries the data of the change
 * events (HRModel for HR_CHANGE, BPModel for BP_CHANGE, BOModel for BO_CHANGE).
 */
public class BaseEvent {
    private EventType mEventType;
    private Object mObject;

    /**
     * Leaves the type null; a switch on getEventType() then throws NullPointerException.
     */
    public BaseEvent() {
    }

    /**
     * For signals without data; getmObject returns null.
     */
    public BaseEvent(EventType eventType) {
        this.mEventType = eventType;
    }

    public BaseEvent(EventType eventType, Object object) {
        this.mEventType = eventType;
        this.mObject = object;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public Object getmObject() {
        return mObject;
    }

    /**
     * The type has no setter, so only the payload can change after construction.
     */
    public void setmObject(Object object) {
        this.mObject = object;
    }

    public enum EventType {
        DEVICE_CONNECT_CHANGE, BLE_ON, BLE_OFF, CANT_CONNECT, BAND_VERSION_GOT, BLE_0X51_0X52,
        STEP_AND_SLEEP_CHANGE, DB_CHANGE, ONE_KEY_MEASURE, CLEAR_DATA_SUCCESS, SYNCING_DATA,
        UPDATE_STEP, TIWEN_AND_MIANYI, TIWEN_UNIT_CHANGE, BODY_TEMP_FINISHED,
        HR_CHANGE, BP_CHANGE, BO_CHANGE, BANNER_DESTROY,
        RUN_TIMING, RUN_RECORD, PAUSE_OR_CONTINUE, UPDATE_DISTANCE, GPS_COUNT
    }
}
