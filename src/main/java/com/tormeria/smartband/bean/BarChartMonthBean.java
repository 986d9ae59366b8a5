/*
 * Holds a minimum and a maximum value for one timestamp and derives two fields from it: a display
 * string and the day of the month, stored as x. Only the constructor and setTimeInMillis recompute
 * these fields, so the time must be changed through that setter to keep them consistent.
 */
package com.tormeria.smartband.bean;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

public class BarChartMonthBean {
    private float minData;
    private float maxData;
    private long timeInMillis;
    private String timeStr;
    private int x;

    public BarChartMonthBean(float minData, float maxData, long timeInMillis) {
        this.minData = minData;
        this.maxData = maxData;
        this.timeInMillis = timeInMillis;
        timeStr = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(timeInMillis);
        // Joda's day of month in the default time zone, from 1 to 31; a time on the 15th gives x =
        // 15.
        x = new DateTime(timeInMillis).getDayOfMonth();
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
        timeStr = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(timeInMillis);
        x = new DateTime(timeInMillis).getDayOfMonth();
    }

    public int getX() {
        return x;
    }


    @Override
    public String toString() {
        return "BarChartWeekBean{" + "minData=" + minData + ", maxData=" + maxData + ", timeInMillis=" + timeInMillis + ", timeStr='" + timeStr + '\'' + ", x=" + x + '}';
    }
}
