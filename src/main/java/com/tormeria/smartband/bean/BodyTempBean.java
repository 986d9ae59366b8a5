/*
 * Stores one reading with its time; the two day fields have no setters and take their values from
 * setTimeInMillis, so they stay in step with the time only when it is set through that method.
 */
package com.tormeria.smartband.bean;

import org.joda.time.DateTime;
import org.litepal.crud.DataSupport;

/**
 * One body temperature reading in °C (LitePal table BodyTempBean). dayOfWeek (Joda, 1 Monday to
 * 7 Sunday) and dayOfMonth are stored with the time; setTimeInMillis sets them.
 */
public class BodyTempBean extends DataSupport {

    private float bodyTemp;
    private long timeInMillis;
    private int dayOfWeek;
    private int dayOfMonth;

    public float getBodyTemp() {
        return bodyTemp;
    }

    public void setBodyTemp(float bodyTemp) {
        this.bodyTemp = bodyTemp;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    /**
     * Joda's DateTime(long) uses the device's default time zone, so one instant can fall on
     * different days in different zones; for example, a time that is 23:30 on a Sunday locally
     * gives dayOfWeek 7.
     */
    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        DateTime dateTime = new DateTime(timeInMillis);
        dayOfWeek = dateTime.getDayOfWeek();
        dayOfMonth = dateTime.getDayOfMonth();
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public String toString() {
        return "BodyTempBean{" +
                "bodyTemp=" + bodyTemp +
                ", timeInMillis=" + timeInMillis +
                ", dayOfWeek=" + dayOfWeek +
                ", dayOfMonth=" + dayOfMonth +
                '}';
    }
}
