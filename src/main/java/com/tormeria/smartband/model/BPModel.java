/*
 * Holds both pressure values of one reading with its time, in ms, as an unpersisted value object,
 * so a BP_CHANGE subscriber gets the pair together.
 */
package com.tormeria.smartband.model;

/**
 * A blood pressure reading as it arrives from the band (payload of the BP_CHANGE event).
 */
public class BPModel {

    /**
     * The high and low field names match DBModel's columns, so values can be copied across one to
     * one.
     */
    private int bloodPressure_high;
    private int bloodPressure_low;
    private long timeInMillis;

    public int getBloodPressure_high() {
        return bloodPressure_high;
    }

    public void setBloodPressure_high(int bloodPressure_high) {
        this.bloodPressure_high = bloodPressure_high;
    }

    public int getBloodPressure_low() {
        return bloodPressure_low;
    }

    public void setBloodPressure_low(int bloodPressure_low) {
        this.bloodPressure_low = bloodPressure_low;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }
}
