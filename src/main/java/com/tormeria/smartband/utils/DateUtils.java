/*
 * Every helper works through Calendar.getInstance() and SimpleDateFormat, in the default time zone
 * and locale. The list builders step a Calendar back from today's midnight by the count constants,
 * then forward one day, week or month at a time. Each list therefore ends with the current period,
 * in the text forms TimelineView parses.
 */
package com.tormeria.smartband.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers in the phone's time zone. Weeks start on Sunday: getLongForWeek gives 1 for
 * Sunday up to 7 for Saturday, which DataUtilsManager uses to find the week's first day.
 */
public class DateUtils {
    /** How far back the day, week and month pickers reach. */
    private static final int DAY_COUNT = 365;
    private static final int WEEK_COUNT = 53;
    private static final int MONTH_COUNT = 12;

    /** Midnight at the start of the day holding date. */
    public static long getStartTimeStampOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        toStartOfDay(cal);
        return cal.getTimeInMillis();
    }

    /** Position in the week, 1 = Sunday ... 7 = Saturday. */
    public static int getLongForWeek(Context context, long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /** Day of the month, 1 ... 31. */
    public static int getLongForMonth(Context context, long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /** Number of days in the month holding timeInMillis. */
    public static int getDayCountForMonth(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // getActualMaximum gives the real length, such as 29 for a leap-year February and 28
        // otherwise.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getHourFromLong(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // HOUR_OF_DAY, so the result is 0 ... 23 rather than a 12-hour clock.
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /** "MM-dd HH:mm"; its first six characters, trimmed, equal getADate() for today. */
    public static String getDayHourMinutes(Context context, long timeInMillis) {
        return formatTime(timeInMillis, "MM-dd HH:mm");
    }

    /** Today as "MM-dd". */
    public static String getADate(Context context) {
        return formatTime(System.currentTimeMillis(), "MM-dd");
    }

    public static String formatTime(long timeInMillis, String pattern) {
        // A new SimpleDateFormat is made on each call, so no instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    /** "yyyy-MM-dd HH:mm:ss", which sorts as text in time order. */
    public static String getDetailTimeFromLong(long timeInMillis) {
        return formatTime(timeInMillis, "yyyy-MM-dd HH:mm:ss");
    }

    /** The day, "yyyy-MM-dd". */
    public static String getDateFromLong(long timeInMillis) {
        return formatTime(timeInMillis, "yyyy-MM-dd");
    }

    public static boolean isToday(long timeInMillis) {
        long start = getStartTimeStampOfDay(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        // The day's end comes from adding a calendar day rather than 24 hours, so days of 23 or 25
        // hours at a daylight-saving change are measured correctly.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // The range is half open: today's midnight counts, the next midnight does not.
        return timeInMillis >= start && timeInMillis < cal.getTimeInMillis();
    }

    /** The days up to today, oldest first, as "yyyy-MM-dd". */
    public static List<String> getDayTimeData(Context context) {
        Calendar cal = Calendar.getInstance();
        toStartOfDay(cal);
        // Going back 364 days gives 365 entries, the last of which is today.
        cal.add(Calendar.DAY_OF_MONTH, -(DAY_COUNT - 1));
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < DAY_COUNT; i++) {
            list.add(formatTime(cal.getTimeInMillis(), "yyyy-MM-dd"));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** The weeks up to this one, oldest first, each as its Sunday "yyyy-MM-dd". */
    public static List<String> getWeekTimeData(Context context) {
        Calendar cal = Calendar.getInstance();
        toStartOfDay(cal);
        // Moves to this week's Sunday. On a Wednesday DAY_OF_WEEK is 4, so this steps back 3 days.
        cal.add(Calendar.DAY_OF_MONTH, 1 - cal.get(Calendar.DAY_OF_WEEK));
        // Then 52 weeks further back, so the 53rd entry is this week's Sunday.
        cal.add(Calendar.WEEK_OF_YEAR, -(WEEK_COUNT - 1));
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < WEEK_COUNT; i++) {
            list.add(formatTime(cal.getTimeInMillis(), "yyyy-MM-dd"));
            cal.add(Calendar.DAY_OF_MONTH, 7);
        }
        return list;
    }

    /** The months up to this one, oldest first, as "yyyy-MM". */
    public static List<String> getMonthTimeData(Context context) {
        Calendar cal = Calendar.getInstance();
        toStartOfDay(cal);
        // Set to the 1st before going back, so every step lands on the 1st and none is clamped at
        // the end of a short month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -(MONTH_COUNT - 1));
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < MONTH_COUNT; i++) {
            list.add(formatTime(cal.getTimeInMillis(), "yyyy-MM"));
            cal.add(Calendar.MONTH, 1);
        }
        return list;
    }

    private static void toStartOfDay(Calendar cal) {
        // HOUR_OF_DAY rather than HOUR, so an afternoon time goes back to midnight and not to
        // noon.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }
}
