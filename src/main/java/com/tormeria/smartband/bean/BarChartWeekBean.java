/*
 * Holds a minimum and a maximum value for one timestamp and derives two fields from it: a date
 * string and a weekday number, stored as x. Only the constructor and setTimeInMillis set these
 * fields.
 */
package com.tormeria.smartband.bean;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

public class BarChartWeekBean {
    private float minData;
    private float maxData;
    private long timeInMillis;
    private String timeStr;
    private int x;

    public BarChartWeekBean(float minData, float maxData, long timeInMillis) {
        this.minData = minData;
        this.maxData = maxData;
        this.timeInMillis = timeInMillis;
        timeStr = new SimpleDateFormat("yyyy/MM/dd").format(timeInMillis);
        // Joda's ISO day of week in the default time zone runs from 1 for Monday to 7 for Sunday,
        // so a Wednesday gives x = 3.
        x = new DateTime(timeInMillis).getDayOfWeek();
    }

    public float getMinData() {
        return minData;
    }

    public void setMinData(float minData) {
        this.minData = minData;
    }

    public float getMaxData() {
        return maxData;
    }

    public void setMaxData(float maxData) {
        this.maxData = maxData;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        // Recomputes both derived fields so they follow the new time.
        timeStr = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(timeInMillis);
        x = new DateTime(timeInMillis).getDayOfWeek();
    }

    public int getX() {
        return x;
    }


    @Override
    public String toString() {
        return "BarChartWeekBean{" + "minData=" + minData + ", maxData=" + maxData + ", timeInMillis=" + timeInMillis + ", timeStr='" + timeStr + '\'' + ", x=" + x + '}';
    }
}
