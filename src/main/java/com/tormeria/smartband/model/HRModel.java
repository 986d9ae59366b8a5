/*
 * Holds one heart rate value with its time, in ms, as a value object; it is not a LitePal table
 * and cannot be saved as it stands.
 */
package com.tormeria.smartband.model;

/**
 * A heart rate reading as it arrives from the band (payload of the HR_CHANGE event).
 */
public class HRModel {

    private int heartRate;
    private long timeInMillis;

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }
}
