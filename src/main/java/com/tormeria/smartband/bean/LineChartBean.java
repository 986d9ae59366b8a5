/*
 * Holds one data point and its timestamp, and derives from the timestamp a display string and the
 * minute of the day. Only the constructor and setTimeInMillis set the derived fields, so the time
 * should be changed through that setter.
 */
package com.tormeria.smartband.bean;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

public class LineChartBean {
    private float data;
    private long timeInMillis;
    private String timeStr;
    private int minutes;

    public LineChartBean(float data, long timeInMillis) {
        this.data = data;
        this.timeInMillis = timeInMillis;
        timeStr = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(timeInMillis);
        // Joda's minute of day in the default time zone, from 0 to 1439; a time of 09:30 gives
        // 570.
        minutes = new DateTime(timeInMillis).getMinuteOfDay();
    }

    public float getData() {
        return data;
    }

    public void setData(float data) {
        this.data = data;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        timeStr = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(timeInMillis);
        minutes = new DateTime(timeInMillis).getMinuteOfDay();
    }

    @Override
    public String toString() {
        return "LineChartBean{" + "data=" + data + ", timeInMillis=" + timeInMillis + ", timeStr='" + timeStr + '\'' + ", minutes=" + minutes + '}';
    }
}
