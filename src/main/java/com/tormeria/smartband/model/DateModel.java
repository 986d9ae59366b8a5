/*
 * Converts an instant into calendar fields in the device's default time zone, because
 * Calendar.getInstance() uses it; the fields are fixed at construction.
 */
package com.tormeria.smartband.model;

import java.util.Calendar;

/**
 * A timestamp split into the local date and time fields the band commands carry; month runs from 1
 * to 12.
 */
public class DateModel {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public DateModel(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        year = calendar.get(Calendar.YEAR);
        // MONTH is 0-based, so January's 0 becomes 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
