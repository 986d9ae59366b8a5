/*
 * Stores every kind of band sample in one LitePal table, one row per sample, with each field
 * becoming a column of the same name. A row fills only the columns of its kind, so a reader must
 * choose rows by type or by a non-zero value column, never assume every value is present.
 * macAddress ties a row to a band and timeInMillis to a moment. Renaming a field renames its
 * column, so stored tables and SQL strings that name it must change with it.
 */
package com.tormeria.smartband.model;

import org.litepal.crud.DataSupport;

/**
 * One stored sample from the band (LitePal table DBModel). type 1 marks synced band data; each
 * row fills the value columns of its kind and leaves the others 0. The field names are the column
 * names the queries use (see DataUtilsManager.ModelString).
 */
public class DBModel extends DataSupport {

    /**
     * Text column; null until set.
     */
    private String macAddress;
    /**
     * Null until set, so an empty aggregation bucket can be told apart from a filled one.
     */
    private Long timeInMillis;
    /**
     * 0 unless set, so a row saved without setType never matches type 1.
     */
    private int type;
    /**
     * The int value columns default to 0, which the table cannot tell apart from a real reading of
     * 0.
     */
    private int heartRate;
    private int bloodOxygen;
    private int bloodPressure_high;
    private int bloodPressure_low;
    private int tiredValue;
    private int tiredType;
    private int stepCount;
    private int calory;
    /**
     * No unit is fixed here for the two sleep parts; only sleep_time is documented as ms, so check
     * the writer before adding them to it.
     */
    private long shallow_sleep_time;
    private long deep_sleep_time;
    /**
     * The night's length in ms; read through SQL ("sleep_time!=0" in DataUtilsManager.getDateOnDay).
     */
    private long sleep_time;
    private int wakeup_times;
    /**
     * No setter is declared, so outside code cannot change it through accessors; it is also left
     * out of toString.
     */
    private boolean openBPReference;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Returns null for an empty bucket; assigning that to a long unboxes it and throws
     * NullPointerException.
     */
    public Long getTimeInMillis() {
        return timeInMillis;
    }

    /**
     * Setting null makes the row count as an empty bucket again.
     */
    public void setTimeInMillis(Long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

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

    public int getTiredValue() {
        return tiredValue;
    }

    public void setTiredValue(int tiredValue) {
        this.tiredValue = tiredValue;
    }

    public int getTiredType() {
        return tiredType;
    }

    public void setTiredType(int tiredType) {
        this.tiredType = tiredType;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public long getShallow_sleep_time() {
        return shallow_sleep_time;
    }

    public void setShallow_sleep_time(long shallow_sleep_time) {
        this.shallow_sleep_time = shallow_sleep_time;
    }

    public long getDeep_sleep_time() {
        return deep_sleep_time;
    }

    public void setDeep_sleep_time(long deep_sleep_time) {
        this.deep_sleep_time = deep_sleep_time;
    }

    public long getSleep_time() {
        return sleep_time;
    }

    public void setSleep_time(long sleep_time) {
        this.sleep_time = sleep_time;
    }

    public int getWakeup_times() {
        return wakeup_times;
    }

    public void setWakeup_times(int wakeup_times) {
        this.wakeup_times = wakeup_times;
    }

    public boolean isOpenBPReference() {
        return openBPReference;
    }

    @Override
    public String toString() {
        // For logging; every column but openBPReference appears.
        return "DBModel{" +
                "macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", type=" + type +
                ", heartRate=" + heartRate +
                ", bloodOxygen=" + bloodOxygen +
                ", bloodPressure_high=" + bloodPressure_high +
                ", bloodPressure_low=" + bloodPressure_low +
                ", tiredValue=" + tiredValue +
                ", tiredType=" + tiredType +
                ", stepCount=" + stepCount +
                ", calory=" + calory +
                ", shallow_sleep_time=" + shallow_sleep_time +
                ", deep_sleep_time=" + deep_sleep_time +
                ", sleep_time=" + sleep_time +
                ", wakeup_times=" + wakeup_times +
                '}';
    }
}
