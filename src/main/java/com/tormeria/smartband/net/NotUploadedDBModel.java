/*
 * Holds one record of band readings and, by extending LitePal's DataSupport, can be stored as a
 * table row. Its fields cover a type code, heart rate, a high and low blood-pressure pair, a time
 * string, steps, calories, shallow and deep sleep, wake-up count, blood oxygen, a tired value and
 * an openid string. Each field is reached only through a plain getter and setter pair, with no
 * validation or conversion. Any field the caller never sets keeps Java's default of 0 or null, and
 * that value is stored and printed the same way as a real reading.
 */
package com.tormeria.smartband.net;

import org.litepal.crud.DataSupport;

public class NotUploadedDBModel extends DataSupport {

    private int id;
    private int type;
    private int heartRate;
    private int bpHigh;
    private int bpLow;
    /**
     * Held as text rather than a number, so no ordering or arithmetic is implied; toString prints
     * it as stored, null included.
     */
    private String timeCount;
    private long stepCount;
    private long calory;
    private long sleepShallow;
    private long sleepDeep;
    private int wakeupTimes;
    private long bloodoxygen;
    /**
     * This class has this field and NotUploadedDBModelWithId lacks it, so a field-by-field copy
     * into that class has nowhere to keep it.
     */
    private int tired;

    private String openid;

    public int getTired() {
        return tired;
    }

    public void setTired(int tired) {
        this.tired = tired;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public long getBloodoxygen() {
        return bloodoxygen;
    }

    public void setBloodoxygen(long bloodoxygen) {
        this.bloodoxygen = bloodoxygen;
    }

    @Override
    public String toString() {
        // Leaves out id, so two records with identical readings print the same even if their ids
        // differ; every other field appears, with null shown as "null".
        return "NotUploadedDBModel [type=" + type + ", heartRate=" + heartRate + ", bpHigh=" + bpHigh + ", bpLow="
                + bpLow + ", timeCount=" + timeCount + ", stepCount=" + stepCount + ", calory=" + calory
                + ", sleepShallow=" + sleepShallow + ", sleepDeep=" + sleepDeep + ", wakeupTimes=" + wakeupTimes
                + ", bloodoxygen=" + bloodoxygen + ", tired="+ tired + ", openid=" + openid +"]";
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

    public int getBpHigh() {
        return bpHigh;
    }

    public void setBpHigh(int bpHigh) {
        this.bpHigh = bpHigh;
    }

    public int getBpLow() {
        return bpLow;
    }

    public void setBpLow(int bpLow) {
        this.bpLow = bpLow;
    }

    public long getStepCount() {
        return stepCount;
    }

    public void setStepCount(long stepCount) {
        this.stepCount = stepCount;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public long getCalory() {
        return calory;
    }

    public void setCalory(long calory) {
        this.calory = calory;
    }

    public long getSleepShallow() {
        return sleepShallow;
    }

    public void setSleepShallow(long sleepShallow) {
        this.sleepShallow = sleepShallow;
    }

    public long getSleepDeep() {
        return sleepDeep;
    }

    public void setSleepDeep(long sleepDeep) {
        this.sleepDeep = sleepDeep;
    }

    public int getWakeupTimes() {
        return wakeupTimes;
    }

    public void setWakeupTimes(int wakeupTimes) {
        this.wakeupTimes = wakeupTimes;
    }


}
