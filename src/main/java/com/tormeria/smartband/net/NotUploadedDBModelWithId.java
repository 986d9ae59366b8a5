/*
 * Plain object with the same readings as NotUploadedDBModel plus its id, but it does not extend
 * DataSupport, so it has none of LitePal's save or query methods. It lacks the tired field, so a
 * copy from the stored model loses that value. Every field is a simple getter and setter pair, and
 * unset numbers stay 0 while unset strings stay null.
 */
package com.tormeria.smartband.net;

public class NotUploadedDBModelWithId {

    /**
     * Carries whatever id the caller copies in; nothing here assigns or checks it.
     */
    private int id;
    private int type;
    private int heartRate;
    private int bpHigh;
    private int bpLow;
    private long stepCount;
    private long calory;
    /**
     * Kept as text, like the stored model's timeCount, so it can be copied across with no
     * conversion.
     */
    private String timeCount;
    private long sleepShallow;
    private long sleepDeep;
    private int wakeupTimes;
    private long bloodoxygen;
    private String openid;

    public long getBloodoxygen() {
        return bloodoxygen;
    }

    public void setBloodoxygen(long bloodoxygen) {
        this.bloodoxygen = bloodoxygen;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        // Lists id first, so records that differ only by id still print differently; unlike the
        // stored model's output, there is no tired entry.
        return "NotUploadedDBModelWithId [id=" + id + ", type=" + type + ", heartRate=" + heartRate + ", bpHigh="
                + bpHigh + ", bpLow=" + bpLow + ", stepCount=" + stepCount + ", calory=" + calory + ", timeCount="
                + timeCount + ", sleepShallow=" + sleepShallow + ", sleepDeep=" + sleepDeep + ", wakeupTimes="
                + wakeupTimes + ", bloodoxygen=" + bloodoxygen + ", openid=" + openid + "]";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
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
