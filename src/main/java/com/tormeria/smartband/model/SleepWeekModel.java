/*
 * Stores the totals of one night as a LitePal row, each field a column; the values are set one by
 * one and nothing here derives one from another.
 */
package com.tormeria.smartband.model;

import org.litepal.crud.DataSupport;

/**
 * Sleep totals of one night (LitePal table SleepWeekModel): times in minutes, startTime the start
 * of the first segment, timeInMillis when the totals were made.
 */
public class SleepWeekModel extends DataSupport {

    /**
     * Nothing checks that the parts add up to sleep_time.
     */
    private long sleep_time;
    /**
     * Spelled so; the name is the column name, so queries must use it unchanged.
     */
    private long shadow_sleep_time;
    private long deep_sleep_time;
    /**
     * A minute total like the others; wakeup_times below is an int held apart from them.
     */
    private long wakeup_time;
    private int wakeup_times;
    /**
     * startTime places the night in the calendar while timeInMillis only says when the totals were
     * made, so a night from 23:00 totalled next morning has them on different dates; group nights
     * by startTime.
     */
    private long startTime;
    private long timeInMillis;

    public long getSleep_time() {
        return sleep_time;
    }

    public void setSleep_time(long sleep_time) {
        this.sleep_time = sleep_time;
    }

    public long getShadow_sleep_time() {
        return shadow_sleep_time;
    }

    public void setShadow_sleep_time(long shadow_sleep_time) {
        this.shadow_sleep_time = shadow_sleep_time;
    }

    public long getDeep_sleep_time() {
        return deep_sleep_time;
    }

    public void setDeep_sleep_time(long deep_sleep_time) {
        this.deep_sleep_time = deep_sleep_time;
    }

    public long getWakeup_time() {
        return wakeup_time;
    }

    public void setWakeup_time(long wakeup_time) {
        this.wakeup_time = wakeup_time;
    }

    public int getWakeup_times() {
        return wakeup_times;
    }

    public void setWakeup_times(int wakeup_times) {
        this.wakeup_times = wakeup_times;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    @Override
    public String toString() {
        return "SleepWeekModel{" +
                "sleep_time=" + sleep_time +
                ", shadow_sleep_time=" + shadow_sleep_time +
                ", deep_sleep_time=" + deep_sleep_time +
                ", wakeup_time=" + wakeup_time +
                ", wakeup_times=" + wakeup_times +
                ", startTime=" + startTime +
                ", timeInMillis=" + timeInMillis +
                '}';
    }
}
