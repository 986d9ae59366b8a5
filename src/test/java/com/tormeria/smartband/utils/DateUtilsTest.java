/*
 * Checks the day, week and month bounds that DateUtils computes, using fixed local instants built
 * by at(). Every test runs with Asia/Shanghai as the JVM default zone, and the zone is put back
 * afterwards. The bounds are derived the way the week query does it: step whole days back or
 * forward from a weekday or day-of-month index, then snap to local midnight. The last two tests
 * read the clock, so they compare DateUtils results for the same moment rather than fixed dates.
 */
package com.tormeria.smartband.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The day, week and month bounds the history queries (DataUtilsManager) and the home cards are
 * built on.
 */
public class DateUtilsTest {
    /**
     * The default zone from before the test, kept because TimeZone.setDefault changes the zone for
     * the whole JVM.
     */
    private TimeZone savedZone;

    @Before
    public void setZone() {
        savedZone = TimeZone.getDefault();
        // Shanghai has no daylight saving, so every local day is exactly 24 hours, and the
        // fixed-length day steps below land on midnights.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Takes a 1-based month because Calendar months start at 0. clear() zeroes the seconds and
     * milliseconds, so results compare exactly with midnight bounds.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, hour, minute);
        return cal.getTimeInMillis();
    }

    @Test
    public void dayStartsAtLocalMidnight() {
        // 23:59 and 00:00 on the same date both map to that date's midnight, which covers both
        // ends of the day.
        assertEquals(at(2024, 3, 6, 0, 0), DateUtils.getStartTimeStampOfDay(new Date(at(2024, 3, 6, 23, 59))));
        assertEquals(at(2024, 3, 6, 0, 0), DateUtils.getStartTimeStampOfDay(new Date(at(2024, 3, 6, 0, 0))));
    }

    @Test
    public void weekRunsSundayToSaturdayAsTheWeekQueryExpects() {
        long wednesday = at(2024, 3, 6, 15, 30);
        // Days are numbered 1 for Sunday to 7 for Saturday. 3 March 2024 is a Sunday and 9 March
        // 2024 is a Saturday.
        assertEquals(1, DateUtils.getLongForWeek(null, at(2024, 3, 3, 0, 0)));
        assertEquals(7, DateUtils.getLongForWeek(null, at(2024, 3, 9, 23, 59)));
        // DataUtilsManager.getDateOnDay: start = day - (n-1) days, end = day + (8-n) days, at midnight
        int n = DateUtils.getLongForWeek(null, wednesday);
        long day = 24L * 3600 * 1000;
        // Worked example: Wednesday 6 March gives n = 4. The start is 6 March 15:30 minus 3 days,
        // which snaps to 3 March. The end is 6 March plus 4 days, which snaps to 10 March, the
        // next Sunday's midnight, one day past the week.
        assertEquals(at(2024, 3, 3, 0, 0), DateUtils.getStartTimeStampOfDay(new Date(wednesday - (n - 1) * day)));
        assertEquals(at(2024, 3, 10, 0, 0), DateUtils.getStartTimeStampOfDay(new Date(wednesday + (8 - n) * day)));
    }

    @Test
    public void monthBoundsCoverEveryDayOfTheMonth() {
        long leapDay = at(2024, 2, 29, 12, 0);
        // 2024 is a leap year, so 29 February has day index 29 and the month has 29 days. 2023
        // gives 28.
        assertEquals(29, DateUtils.getLongForMonth(null, leapDay));
        assertEquals(29, DateUtils.getDayCountForMonth(leapDay));
        assertEquals(28, DateUtils.getDayCountForMonth(at(2023, 2, 10, 0, 0)));
        assertEquals(31, DateUtils.getDayCountForMonth(at(2024, 12, 31, 23, 0)));
        long mid = at(2024, 4, 10, 8, 0);
        int dayCount = DateUtils.getLongForMonth(null, mid);
        long day = 24L * 3600 * 1000;
        // Worked example: on 10 April the index is 10 and April has 30 days. The end is 10 April
        // plus 21 days, which snaps to 1 May. The start is 10 April minus 9 days, which snaps to 1
        // April.
        long end = mid + (DateUtils.getDayCountForMonth(mid) - dayCount + 1) * day;
        assertEquals(at(2024, 4, 1, 0, 0), DateUtils.getStartTimeStampOfDay(new Date(mid - (dayCount - 1) * day)));
        assertEquals(at(2024, 5, 1, 0, 0), DateUtils.getStartTimeStampOfDay(new Date(end)));
    }

    @Test
    public void homeCardsRecogniseTodaysReadingByItsDatePrefix() {
        long now = System.currentTimeMillis();
        String today = DateUtils.getADate(null).trim();
        // A reading counts as today's when the first six characters of its day-hour-minute text,
        // trimmed, equal getADate's label for today.
        assertEquals(today, DateUtils.getDayHourMinutes(null, now).substring(0, 6).trim());
        // One millisecond before today's midnight is the last instant of yesterday, so its prefix
        // must differ and isToday must be false.
        long yesterday = DateUtils.getStartTimeStampOfDay(new Date(now)) - 1;
        assertFalse(today.equals(DateUtils.getDayHourMinutes(null, yesterday).substring(0, 6).trim()));
        assertTrue(DateUtils.isToday(now));
        assertFalse(DateUtils.isToday(yesterday));
        // The hour is truncated, not rounded, so 13:59 gives 13.
        assertEquals(13, DateUtils.getHourFromLong(at(2024, 3, 6, 13, 59)));
    }

    @Test
    public void measureTimesSortAsTextInTimeOrder() {
        String earlier = DateUtils.getDetailTimeFromLong(at(2024, 9, 30, 23, 5));
        String later = DateUtils.getDetailTimeFromLong(at(2024, 10, 1, 7, 0));
        // The two times differ in month, day and hour. Plain string order matches time order only
        // if the format puts larger units first and pads them with zeros.
        assertTrue(later.compareTo(earlier) > 0);
    }

    @Test
    public void pickerListsEndWithTheCurrentPeriod() {
        long now = System.currentTimeMillis();
        List<String> days = DateUtils.getDayTimeData(null);
        assertEquals(DateUtils.formatTime(now, "yyyy-MM-dd"), days.get(days.size() - 1));
        List<String> weeks = DateUtils.getWeekTimeData(null);
        long sunday = DateUtils.getStartTimeStampOfDay(new Date(now))
                - (DateUtils.getLongForWeek(null, now) - 1) * 24L * 3600 * 1000;
        // Formatting one hour after that Sunday's midnight names the Sunday's date without sitting
        // exactly on the day boundary.
        assertEquals(DateUtils.formatTime(sunday + 3600 * 1000, "yyyy-MM-dd"), weeks.get(weeks.size() - 1));
        List<String> months = DateUtils.getMonthTimeData(null);
        assertEquals(DateUtils.formatTime(now, "yyyy-MM"), months.get(months.size() - 1));
    }
}
