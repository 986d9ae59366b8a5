/*
 * Holds one blood oxygen value with its time, in ms, as a value object; unlike DBModel it is not a
 * LitePal table, so it is never saved by itself.
 */
package com.tormeria.smartband.model;

/**
 * A blood oxygen reading as it arrives from the band (payload of the BO_CHANGE event).
 */
public class BOModel {

    private int bloodOxygen;
    private long timeInMillis;

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }
}
