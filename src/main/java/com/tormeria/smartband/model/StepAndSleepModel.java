/*
 * Stores snapshots of the band's running step, calorie and sleep totals as LitePal rows; each row
 * is complete, so a reader takes the newest one rather than summing rows.
 */
package com.tormeria.smartband.model;

import org.litepal.crud.DataSupport;

/**
 * The band's running totals (LitePal table StepAndSleepModel); the newest row is the current one.
 * Sleep times are in minutes.
 */
public class StepAndSleepModel extends DataSupport {

    /**
     * The int counts default to 0, so a row saved before any value arrives reads as zero steps.
     */
    private int stepCount;
    private int calory;
    /**
     * In ms; 0 when unset, which is earlier than any real time.
     */
    private long timeInMillis;
    /**
     * Minutes here, while DBModel.sleep_time is ms: 90 here equals 5,400,000 there.
     */
    private long deep_sleep_time;
    private long shallow_sleep_time;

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

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public long getDeep_sleep_time() {
        return deep_sleep_time;
    }

    public void setDeep_sleep_time(long deep_sleep_time) {
        this.deep_sleep_time = deep_sleep_time;
    }

    public long getShallow_sleep_time() {
        return shallow_sleep_time;
    }

    public void setShallow_sleep_time(long shallow_sleep_time) {
        this.shallow_sleep_time = shallow_sleep_time;
    }

    @Override
    public String toString() {
        return "StepAndSleepModel{" +
                "stepCount=" + stepCount +
                ", calory=" + calory +
                ", timeInMillis=" + timeInMillis +
                ", deep_sleep_time=" + deep_sleep_time +
                ", shallow_sleep_time=" + shallow_sleep_time +
                '}';
    }
}
