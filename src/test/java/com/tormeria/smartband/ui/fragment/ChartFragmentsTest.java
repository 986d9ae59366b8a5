/*
 * Seeds DBModel and SleepModel rows for one band address, hosts each chart fragment alone in a
 * bare FragmentActivity, and reads its BarChart data and summary TextViews. setUp points both the
 * static MacAddress and the stored DEVICE_ADDRESS at that band, and makes AsyncTask work run
 * inline, so show() returns a view whose loads have already finished. Times come from today(),
 * which is built on the current date, so week and month expectations are computed from Calendar
 * the same way instead of being fixed.
 */
package com.tormeria.smartband.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.ui.fragment.bloodoxygen.BloodOxygenDayFragment;
import com.tormeria.smartband.ui.fragment.bloodpressure.BloodPressureDayFragment;
import com.tormeria.smartband.ui.fragment.heartrate.HeartRateDayFragment;
import com.tormeria.smartband.ui.fragment.heartrate.HeartRateMonthFragment;
import com.tormeria.smartband.ui.fragment.heartrate.HeartRateWeekFragment;
import com.tormeria.smartband.ui.fragment.sleep.SleepDayFragment;
import com.tormeria.smartband.ui.fragment.sleep.SleepMonthFragment;
import com.tormeria.smartband.ui.fragment.sleep.SleepWeekFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepDayFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepMonthFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepWeekFragment;
import com.tormeria.smartband.ui.fragment.step.StepMonthFragment;
import com.tormeria.smartband.ui.fragment.step.StepWeekFragment;
import com.tormeria.smartband.ui.fragment.tired.TiredDayFragment;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Calendar;

/**
 * The day/week/month chart tabs of the measurement, step and sleep screens open on today (the
 * ruler reports it first) and show the rows stored for the band: chart bars and summary fields.
 * Hosted in a plain activity while HrBpOActivity, StepActivity and SleepActivity are out of the
 * build (they need ad.ADHolder, which needs MainActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartFragmentsTest {

    /**
     * Every seeded row carries this address, the same one setUp makes the current band.
     */
    private static final String BAND = "AA:BB:CC:DD:EE:FF";

    @Before
    public void setUp() {
        // LitePal is initialized against each test's fresh application so saves and reads use that
        // application's database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        AppApplication.MacAddress = BAND;
        SPUtils.putString(RuntimeEnvironment.getApplication(), "DEVICE_ADDRESS", BAND);
        // AsyncTask bodies run inline on the posting thread, so the fragments' queries complete
        // during show()'s commit and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void heartRateDayShowsTodaysBarsAndAverageHighestLowest() {
        heartRate(today(1, 0), 60);
        heartRate(today(2, 0), 90);
        heartRate(today(3, 0), 120);
        // Yesterday at 03:00 with the highest value must be left out; counting it would make the
        // bar count 4 and the highest 200.
        heartRate(today(3, 0) - 86400000L, 200); // yesterday

        View view = show(new HeartRateDayFragment());
        assertEquals(3, bars(view, R.id.chart).getEntryCount());
        // The average of 60, 90 and 120 is 270 / 3 = 90.
        assertEquals("90", text(view, R.id.average_heart_rate_value));
        assertEquals("120", text(view, R.id.highest_heart_rate_value));
        assertEquals("60", text(view, R.id.lowest_heart_rate_value));
    }

    @Test
    public void heartRateWeekAndMonthPutTheDaysAverageUnderItsSlot() {
        heartRate(today(1, 0), 60);
        heartRate(today(2, 0), 80);
        Calendar now = Calendar.getInstance();

        BarData week = bars(show(new HeartRateWeekFragment()), R.id.chart);
        assertEquals(7, week.getEntryCount());
        // Slots are indexed by DAY_OF_WEEK - 1, so Sunday is 0; today's slot holds (60 + 80) / 2 =
        // 70.
        assertEquals(70f, week.getDataSetByIndex(0).getEntryForIndex(now.get(Calendar.DAY_OF_WEEK) - 1).getY(), 0f);

        View monthView = show(new HeartRateMonthFragment());
        BarData month = bars(monthView, R.id.chart);
        // The month has one bar per day, 28 to 31 of them, and today's bar is at DAY_OF_MONTH - 1.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), month.getEntryCount());
        assertEquals(70f, month.getDataSetByIndex(0).getEntryForIndex(now.get(Calendar.DAY_OF_MONTH) - 1).getY(), 0f);
    }

    @Test
    public void bloodPressureOxygenAndTiredDaysShowTheirOwnColumn() {
        measured(today(1, 0), 120, 80, 95, 30);
        measured(today(2, 0), 140, 90, 99, 50);

        View bp = show(new BloodPressureDayFragment());
        // Each column is averaged on its own: (120 + 140) / 2 = 130 over (80 + 90) / 2 = 85.
        assertEquals("130/85", text(bp, R.id.tv_average_blood_pressure));
        assertEquals("140/90", text(bp, R.id.tv_highest_blood_pressure));
        assertEquals("120/80", text(bp, R.id.tv_lowest_blood_pressure));

        View bo = show(new BloodOxygenDayFragment());
        assertEquals(2, bars(bo, R.id.chart).getEntryCount());
        // The oxygen column gives (95 + 99) / 2 = 97, shown with a percent sign.
        assertEquals("97%", text(bo, R.id.tv_average_blood_oxygen));
        assertEquals("99%", text(bo, R.id.tv_highest_blood_pressure));
        assertEquals("95%", text(bo, R.id.tv_lowest_blood_pressure));

        View tired = show(new TiredDayFragment());
        assertEquals(2, bars(tired, R.id.chart).getEntryCount());
        // The same two rows give (30 + 50) / 2 = 40 from the tired column; each fragment reads
        // only its own column.
        assertEquals("40", text(tired, R.id.tv_average_tired));
        assertEquals("50", text(tired, R.id.tv_highest_tired));
        assertEquals("30", text(tired, R.id.tv_lowest_tired));
    }

    @Test
    public void stepWeekAndMonthAverageTheDaysLastCount() {
        steps(today(9, 0), 3000, 100);
        // stepCount is a running total, so the day counts as 7000, not 3000 + 7000; over the 7-day
        // week that averages 1000 steps and 700 / 7 = 100 calories.
        steps(today(10, 0), 7000, 700); // the day's running total

        View view = show(new StepWeekFragment());
        assertEquals("1000", text(view, R.id.walk_count));
        assertEquals("0.7", text(view, R.id.mileage_value));
        assertEquals(String.format("%.2f", 100f), text(view, R.id.cal_value));

        // Month tab, for a user who counts in miles: per-day averages over the month's days.
        UserModel user = new UserModel();
        // Distance unit "0" is the setting the "mile" label check below expects.
        user.setDistanceUnit("0");
        user.save();
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        view = show(new StepMonthFragment());
        // This is integer division: in a 30-day month, 7000 / 30 = 233.
        assertEquals(String.valueOf(7000 / days), text(view, R.id.walk_count));
        // Calories keep the fraction: 700f / 31 = 22.58 in a 31-day month.
        assertEquals(String.format("%.2f", 700f / days), text(view, R.id.cal_value));
        // Traced for 31 days: 7000 * 7 / 31 / 16093 ≈ 0.098, rounded half up to 0.10, which
        // doubleValue prints as 0.1.
        assertEquals(String.valueOf(new BigDecimal(7000 * 7f / days / 16093).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()),
                text(view, R.id.mileage_value));
        assertEquals("mile", text(view, R.id.tv_distanceUnit));
    }

    @Test
    public void newSleepDaySegmentsLastNight() {
        long midnight = today(0, 0);
        // The segments straddle midnight: id 1 from 22:00 to 23:00 (60 min), id 1 from 23:30 to
        // 01:00 (90 min), and id 2 from 01:10 to 03:00 (110 min).
        sleep(1, midnight - 2 * 3600000L, midnight - 3600000L, 60);
        sleep(1, midnight - 1800000L, midnight + 3600000L, 90);
        sleep(2, midnight + 4200000L, midnight + 3 * 3600000L, 110);

        View view = show(new SleepDayFragment());
        // Three rows yield four bars, and the totals are 2 h 40 shallow plus 1 h 50 deep = 4 h 30;
        // the deep figure equals the id 2 row's 110 minutes.
        assertEquals(4, ((BarChart) view.findViewById(R.id.chart1)).getBarData().getDataSetByIndex(0).getEntryCount());
        assertEquals("4", text(view, R.id.tv_sleep_total_hour));
        assertEquals("30", text(view, R.id.sleep_total_minute));
        assertEquals("2", text(view, R.id.tv_shallow_sleep_hour));
        assertEquals("40", text(view, R.id.tv_shallow_sleep_minute));
        assertEquals("1", text(view, R.id.tv_deep_sleep_hour));
        assertEquals("50", text(view, R.id.tv_deep_sleep_minute));
        assertEquals("1", text(view, R.id.tv_wakeup_times));
    }

    @Test
    public void oldSleepDayShowsTheNightsStoredTotals() {
        oldSleepRow(today(7, 0));

        // Stored minutes come back as hours and minutes: 270 → 4 h 30, 160 → 2 h 40, 110 → 1 h 50.
        View view = show(new OldSleepDayFragment());
        assertEquals("4", text(view, R.id.tv_sleep_total_hour_two));
        assertEquals("30", text(view, R.id.sleep_total_minute_two));
        assertEquals("2", text(view, R.id.tv_shallow_sleep_hour_two));
        assertEquals("40", text(view, R.id.tv_shallow_sleep_minute_two));
        assertEquals("1", text(view, R.id.tv_deep_sleep_hour_two));
        assertEquals("50", text(view, R.id.tv_deep_sleep_minute_two));
        assertEquals("2", text(view, R.id.tv_wakeup_times_two));
    }

    @Test
    public void sleepWeekAndMonthTabsOfBothSetsShowTheNights() {
        long midnight = today(0, 0);
        sleep(1, midnight - 2 * 3600000L, midnight - 3600000L, 60);
        sleep(1, midnight - 1800000L, midnight + 3600000L, 90);
        sleep(2, midnight + 4200000L, midnight + 3 * 3600000L, 110);
        oldSleepRow(today(7, 0));

        // New set: the current week is averaged over the days so far (Sunday = 1).
        int days = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        View view = show(new SleepWeekFragment());
        // Traced for a Wednesday (day 4): 270 / 4 = 67 minutes, shown as 1 hour 7 minutes, and
        // deep 110 / 4 = 27.
        assertEquals(String.valueOf(270 / days / 60), text(view, R.id.tv_sleep_total_hour));
        assertEquals(String.valueOf(270 / days % 60), text(view, R.id.sleep_total_minute));
        assertEquals(String.valueOf(110 / days % 60), text(view, R.id.tv_deep_sleep_minute));

        // Old set: averaged over the days with a record.
        view = show(new OldSleepWeekFragment());
        // With one night on record, the average is that night: 270 minutes → 4 h 30, deep 110 → 50
        // past the hour, and 2 wakeups.
        assertEquals("4", text(view, R.id.tv_sleep_total_hour));
        assertEquals("30", text(view, R.id.sleep_total_minute));
        assertEquals("50", text(view, R.id.tv_deep_sleep_minute));
        assertEquals("2", text(view, R.id.tv_wakeup_times));

        // Month tabs: the new set averages the current month over its days so far, the old set
        // over the days with a record.
        days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        view = show(new SleepMonthFragment());
        // Traced on the 10th: 270 / 10 = 27, so 0 hours 27 minutes, and deep 110 / 10 = 11.
        assertEquals(String.valueOf(270 / days / 60), text(view, R.id.tv_sleep_total_hour));
        assertEquals(String.valueOf(270 / days % 60), text(view, R.id.sleep_total_minute));
        assertEquals(String.valueOf(110 / days % 60), text(view, R.id.tv_deep_sleep_minute));
        view = show(new OldSleepMonthFragment());
        assertEquals("4", text(view, R.id.tv_sleep_total_hour));
        assertEquals("30", text(view, R.id.sleep_total_minute));
    }

    /** A night's totals as the older bands send them: one DBModel row with the sleep columns. */
    private static void oldSleepRow(long time) {
        // The row is written with the table's own column names, bypassing DBModel's setters;
        // durations are in milliseconds (270 min = 16 200 000 ms).
        ContentValues row = new ContentValues();
        row.put("macAddress", BAND);
        row.put("type", 1);
        row.put("timeInMillis", time);
        row.put("sleep_time", 270L * 60000);
        row.put("shallow_sleep_time", 160L * 60000);
        row.put("deep_sleep_time", 110L * 60000);
        row.put("wakeup_times", 2);
        // Connector.tableName gives DBModel's LitePal table, the same one the old sleep fragments
        // read these totals from.
        Connector.getDatabase().insert(Connector.tableName(DBModel.class), null, row);
    }

    private static View show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view before returning, so getView below
        // has a view to return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // One second of looper time lets posted and briefly delayed work run before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment.getView();
    }

    private static BarData bars(View root, int chartId) {
        return ((BarChart) root.findViewById(chartId)).getBarData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns today's date at the given hour and minute with seconds and milliseconds zeroed;
     * today(0, 0) is this midnight, and subtracting 86 400 000 ms steps back one day.
     */
    private static long today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void heartRate(long time, int value) {
        DBModel model = new DBModel();
        model.setMacAddress(BAND);
        // Every seeded DBModel row uses type 1, the same value the raw old sleep row writes.
        model.setType(1);
        model.setTimeInMillis(time);
        model.setHeartRate(value);
        model.save();
    }

    private static void measured(long time, int high, int low, int oxygen, int tired) {
        DBModel model = new DBModel();
        model.setMacAddress(BAND);
        model.setType(1);
        model.setTimeInMillis(time);
        model.setBloodPressure_high(high);
        model.setBloodPressure_low(low);
        model.setBloodOxygen(oxygen);
        model.setTiredValue(tired);
        model.save();
    }

    private static void steps(long time, int count, int calory) {
        DBModel model = new DBModel();
        model.setMacAddress(BAND);
        model.setType(1);
        model.setTimeInMillis(time);
        model.setStepCount(count);
        model.setCalory(calory);
        model.save();
    }

    private static void sleep(int id, long start, long end, long minutes) {
        SleepModel model = new SleepModel();
        model.setBandAddress(BAND);
        model.setSleep_id(id);
        model.setStartTimeInMillis(start);
        model.setEntTimeInMillis(end);
        // sleep_time is in minutes, while start and end are epoch milliseconds.
        model.setSleep_time(minutes);
        model.save();
    }
}
