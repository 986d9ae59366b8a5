/*
 * Value object for one bar of a sleep chart, not a LitePal table.
 */
package com.tormeria.smartband.model;

/**
 * One segment of a night's sleep chart: type 0 awake, 1 light, 2 deep; duration in minutes,
 * startTime and endTime in ms.
 */
public class SleepChartModel {

    /**
     * Not derived from the times: a 30-minute segment should have endTime - startTime = 1,800,000
     * and duration 30, but the setters keep whatever they get.
     */
    private long duration;
    private long startTime;
    private long endTime;
    /**
     * 0 unless set, so an unset segment counts as awake.
     */
    private int type;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SleepChartModel{" +
                "duration=" + duration +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", type=" + type +
                '}';
    }
}
