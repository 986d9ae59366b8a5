/*
 * Stores one sleep span per row through LitePal, each field becoming a column; the start and end
 * bound the span and sleep_time repeats its length in minutes.
 */
package com.tormeria.smartband.model;

import org.litepal.crud.DataSupport;

/**
 * One sleep record from the band (LitePal table SleepModel). sleep_id 1 is the light/awake chain,
 * 2 a deep sleep span; sleep_time is the length in minutes. "entTimeInMillis" is the stored column
 * name of the end time, spelled so by its queries.
 */
public class SleepModel extends DataSupport {

    /**
     * Named differently from DBModel.macAddress, so a query across both tables must use each
     * column's own name.
     */
    private String bandAddress;
    /**
     * Long, so an unset time is null; assigning it to a long throws NullPointerException.
     */
    private Long startTimeInMillis;
    private Long entTimeInMillis;
    /**
     * 0 until set, which is neither the chain (1) nor deep sleep (2).
     */
    private int sleep_id;
    /**
     * Not computed from the times: a span of 5,400,000 ms should carry 90.
     */
    private long sleep_time;

    public String getBandAddress() {
        return bandAddress;
    }

    public void setBandAddress(String bandAddress) {
        this.bandAddress = bandAddress;
    }

    public Long getStartTimeInMillis() {
        return startTimeInMillis;
    }

    public void setStartTimeInMillis(Long startTimeInMillis) {
        this.startTimeInMillis = startTimeInMillis;
    }

    public Long getEntTimeInMillis() {
        return entTimeInMillis;
    }

    public void setEntTimeInMillis(Long entTimeInMillis) {
        this.entTimeInMillis = entTimeInMillis;
    }

    public int getSleep_id() {
        return sleep_id;
    }

    public void setSleep_id(int sleep_id) {
        this.sleep_id = sleep_id;
    }

    public long getSleep_time() {
        return sleep_time;
    }

    public void setSleep_time(long sleep_time) {
        this.sleep_time = sleep_time;
    }

    @Override
    public String toString() {
        return "SleepModel{" +
                "bandAddress='" + bandAddress + '\'' +
                ", startTimeInMillis=" + startTimeInMillis +
                ", entTimeInMillis=" + entTimeInMillis +
                ", sleep_id=" + sleep_id +
                ", sleep_time=" + sleep_time +
                '}';
    }
}
