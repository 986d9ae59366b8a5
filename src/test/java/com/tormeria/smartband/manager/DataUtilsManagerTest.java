/*
 * Tests DataUtilsManager's queries and aggregations over rows that LitePal stores under
 * Robolectric. Each test saves DBModel or SleepModel rows through the helpers below, then checks
 * the day, week and month lists and the sleep segments built from those rows. Times come from
 * at(), which gives fixed local times within one month, so the results do not depend on when the
 * tests run.
 */
package com.tormeria.smartband.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.manager.DataUtilsManager.ModelString;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepChartModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.SleepWeekModel;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/**
 * The chart and summary data the screens get from DataUtilsManager over rows stored for the band.
 * Dates are in June 2024 (no clock change); Wednesday 12 June is the chosen day.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUtilsManagerTest {

    private static final String BAND = "AA:BB:CC:DD:EE:FF";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        LitePal.initialize(context);
        // The heart-rate and step expectations count only rows saved under BAND, so this static
        // field is set to that address before every test.
        AppApplication.MacAddress = BAND;
    }

    @Test
    public void dayChartKeepsTheBandsTypeOneRowsAndAveragesPerHour() {
        // Of these seven rows, only the 08:10, 08:40 and 14:05 type-1 BAND rows of day 12 should
        // reach the day list. The type-0 row, the other address and the day-11 row are excluded.
        heartRate(BAND, 1, at(12, 8, 10), 60);
        heartRate(BAND, 1, at(12, 8, 40), 70);
        heartRate(BAND, 1, at(12, 14, 5), 90);
        heartRate(BAND, 1, at(12, 23, 45), 100); // after 23:30: summary only
        heartRate(BAND, 0, at(12, 9, 0), 200);
        heartRate("other", 1, at(12, 10, 0), 150);
        heartRate(BAND, 1, at(11, 12, 0), 40);

        List<DBModel> day = DataUtilsManager.getDateOnDay(at(12, 12, 0), ModelString.HEARTRATE, DataUtilsManager.DAY);
        assertEquals(3, day.size());
        assertEquals(60, day.get(0).getHeartRate());
        assertEquals(90, day.get(2).getHeartRate());

        List<DBModel> hours = DataUtilsManager.getEveryHourForLists(day);
        assertEquals(2, hours.size());
        // Rows are grouped by hour: 08:10 and 08:40 average to (60 + 70) / 2 = 65, and 14:05
        // stands alone at 90. Hours without rows give no entry.
        assertEquals(65, hours.get(0).getHeartRate());
        assertEquals(90, hours.get(1).getHeartRate());

        List<Integer> summary = DataUtilsManager.getAMMshowForDay(at(12, 12, 0), ModelString.HEARTRATE);
        // The summary is the average, maximum and minimum over all four type-1 day-12 rows,
        // including 23:45: (60 + 70 + 90 + 100) / 4 = 80, then 100, then 60.
        assertEquals(List.of(80, 100, 60), summary);
    }

    @Test
    public void weekChartAveragesEachWeekdayFromSundayToSaturday() {
        heartRate(BAND, 1, at(8, 10, 0), 30);   // Saturday before
        heartRate(BAND, 1, at(9, 10, 0), 50);   // Sunday
        heartRate(BAND, 1, at(12, 9, 0), 60);
        heartRate(BAND, 1, at(12, 18, 0), 80);
        heartRate(BAND, 1, at(15, 20, 0), 90);  // Saturday
        heartRate(BAND, 1, at(16, 8, 0), 100);  // next Sunday

        // Mode 1 asks for the week around day 12. Days 9 to 15 hold four rows, while days 8 and 16
        // fall outside.
        List<DBModel> week = DataUtilsManager.getDateOnDay(at(12, 12, 0), ModelString.HEARTRATE, 1);
        assertEquals(4, week.size());

        List<DBModel> days = DataUtilsManager.getEveryDayForWeekLists(week);
        // Each day that has rows gives one averaged entry: Sunday 50, Wednesday (60 + 80) / 2 =
        // 70, and Saturday 90.
        assertEquals(3, days.size());
        assertEquals(50, days.get(0).getHeartRate());
        assertEquals(70, days.get(1).getHeartRate());
        assertEquals(90, days.get(2).getHeartRate());
    }

    @Test
    public void monthStepsTakeEachDaysLastCountAndFileMidnightUnderTheDayBefore() {
        steps(at(1, 0, 0), 700);      // end of 31 May
        steps(at(1, 9, 0), 1000);
        steps(at(1, 21, 0), 5000);
        steps(at(12, 10, 0), 3000);
        steps(at(30, 23, 0), 8000);
        steps(at(31, 0, 0), 9000);    // 1 July 00:00: end of 30 June

        // Mode 2 asks for the month. Of the six rows, the day-1 midnight row falls outside and the
        // day-31 midnight row falls inside, so five remain.
        List<DBModel> month = DataUtilsManager.getDateOnDay(at(12, 12, 0), ModelString.STEPCOUNT, 2);
        assertEquals(5, month.size());

        // Each day keeps its last count rather than a sum. Day 1 ends at 5000, day 12 at 3000, and
        // day 30 at 9000 from the midnight row that closes it; that row is dated one second before
        // that midnight.
        List<DBModel> days = DataUtilsManager.getEveryDayForMonthListsStep(month, ModelString.STEPCOUNT);
        assertEquals(3, days.size());
        assertEquals(5000, days.get(0).getStepCount());
        assertEquals(3000, days.get(1).getStepCount());
        assertEquals(9000, days.get(2).getStepCount());
        assertEquals(at(31, 0, 0) - 1000, (long) days.get(2).getTimeInMillis());
    }

    @Test
    public void nightIsSegmentedIntoLightAwakeAndDeepAndTotalledForItsWeekday() {
        // Sleep ids 1 and 2 come out as segment types 1 and 2. The 30-minute gap from 23:00 to
        // 23:30 becomes a type-0 segment. The light row that ends at 01:00 is stretched to the
        // deep row's 01:10 start, giving 100 minutes. The duplicate deep row appears only once.
        sleep(1, at(12, 22, 0), at(12, 23, 0), 60);
        sleep(1, at(12, 23, 30), at(13, 1, 0), 90);
        sleep(2, at(13, 1, 10), at(13, 3, 0), 110);
        sleep(2, at(13, 1, 10), at(13, 3, 0), 110); // sent twice by the band

        List<SleepChartModel> night = DataUtilsManager.handleSleepData(DataUtilsManager.getSleepDate(BAND));
        assertEquals(4, night.size());
        assertSegment(night.get(0), 1, 60, at(12, 22, 0));
        assertSegment(night.get(1), 0, 30, at(12, 23, 0));
        assertSegment(night.get(2), 1, 100, at(12, 23, 30));
        assertSegment(night.get(3), 2, 110, at(13, 1, 10));

        // The week view gets the week's Sunday at 00:00, as the timeline hands it: the days run
        // from Sunday to Saturday, and a night counts for the morning it ends on (Thursday 13th).
        SPUtils.putString(context, "DEVICE_ADDRESS", BAND);
        List<SleepWeekModel> days = DataUtilsManager.getSleepWeekDate(context, at(9, 0, 0));
        assertEquals(7, days.size());
        SleepWeekModel total = days.get(4);
        // Sleep time 270 is light plus deep, 160 + 110, where 160 = 60 + 100 from the segments.
        // The 30 awake minutes count only as the single wake-up.
        assertEquals(270, total.getSleep_time());
        assertEquals(160, total.getShadow_sleep_time());
        assertEquals(110, total.getDeep_sleep_time());
        assertEquals(1, total.getWakeup_times());
        assertEquals(30, total.getWakeup_time());
        assertEquals(at(12, 22, 0), total.getStartTime());
        assertEquals(0, days.get(3).getSleep_time());
    }

    private static void assertSegment(SleepChartModel segment, int type, long minutes, long start) {
        assertEquals(type, segment.getType());
        assertEquals(minutes, segment.getDuration());
        assertEquals(start, segment.getStartTime());
    }

    /** Local time on a day of June 2024; day 31 is 1 July. */
    private static long at(int day, int hour, int minute) {
        // clear() zeroes every field, milliseconds included, so two calls with equal arguments
        // give equal values for the exact assertEquals checks.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.JUNE, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    private static void heartRate(String address, int type, long time, int value) {
        DBModel model = new DBModel();
        model.setMacAddress(address);
        model.setType(type);
        model.setTimeInMillis(time);
        model.setHeartRate(value);
        model.save();
    }

    private static void steps(long time, int count) {
        DBModel model = new DBModel();
        model.setMacAddress(BAND);
        model.setType(1);
        model.setTimeInMillis(time);
        model.setStepCount(count);
        model.save();
    }

    private static void sleep(int id, long start, long end, long minutes) {
        SleepModel model = new SleepModel();
        model.setBandAddress(BAND);
        model.setSleep_id(id);
        model.setStartTimeInMillis(start);
        model.setEntTimeInMillis(end);
        model.setSleep_time(minutes);
        model.save();
    }
}
