/*
 * Checks the temperature screens end to end by feeding them band replies and stored rows, with no
 * real band attached. `sendReading` builds a reply frame and broadcasts it, and the live screens
 * react to it. `save` writes `BodyTempBean` rows, and `await` polls the main looper until a tab's
 * query result appears. The SP key sheshidu is set before each activity is built. `holdFrames` and
 * `disconnect` reset the shared static state around every test.
 */
package com.tormeria.smartband.ui.tiwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.utils.SPUtils;

import org.joda.time.LocalDate;
import org.litepal.crud.DataSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Continuous temperature: the band's 0x86 reply shows as the live reading in the unit chosen by SP
 * sheshidu, and the day/week/month tabs and the history list reflect the stored BodyTempBean rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TiwenTest {

    /**
     * The same application instance receives the SP writes and the broadcasts, and it hosts the
     * activities built in each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void holdFrames() {
        // the reading pulses forever: frames run only as far as a test moves the clock
        ShadowChoreographer.setPaused(true);
        // the manager keeps the first context it is given; each test has a new application
        ReflectionHelpers.setStaticField(CommandManager.class, "mContext", null);
    }

    @After
    public void disconnect() {
        // `isConnected` is static, so a test that sets it true would otherwise carry that into the
        // next test.
        AppApplication.isConnected = false;
    }

    /** A band reply of type 0x86 with whole degrees in byte 6 and tenths in byte 7. */
    private void sendReading(int whole, int tenths) {
        // Only bytes 4, 6 and 7 vary in meaning here; the rest are fixed. Casting keeps the low
        // eight bits, so `whole` 36 becomes 0x24 and 255 becomes 0xFF.
        byte[] frame = {(byte) 0xAB, 0, 5, (byte) 0xFF, (byte) 0x86, (byte) 0x80, (byte) whole, (byte) tenths};
        context.sendBroadcast(new Intent("com.tormeria.smartband.BROADCAST_DATA_AVAILABLE")
                .putExtra("com.tormeria.smartband.EXTRA_DATA", frame));
        // The broadcast is delivered through the main looper, so it must be idled before the
        // receiver and the text update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void liveReadingShowsInTheChosenUnit() {
        SPUtils.putBoolean(context, "sheshidu", true);
        NewTiwenActivity celsius = Robolectric.buildActivity(NewTiwenActivity.class).setup().get();
        TextView reading = celsius.findViewById(R.id.mData);
        sendReading(36, 5);
        assertEquals("36.5 ℃", reading.getText().toString());
        // Both value bytes set to 0xFF are shown as dashes rather than as a number.
        sendReading(255, 255);
        assertEquals("-- ℃", reading.getText().toString());

        SPUtils.putBoolean(context, "sheshidu", false);
        // A new activity is built instead of reusing the first one, so the changed unit preference
        // is in place before the screen starts.
        NewTiwenActivity fahrenheit = Robolectric.buildActivity(NewTiwenActivity.class).setup().get();
        sendReading(36, 5);
        // 36.5 × 9 / 5 + 32 = 97.7.
        assertEquals("97.7 ℉", ((TextView) fahrenheit.findViewById(R.id.mData)).getText().toString());
    }

    private static void save(float temp, LocalDate day, int hour) {
        BodyTempBean bean = new BodyTempBean();
        bean.setBodyTemp(temp);
        // The time is local midnight of `day` plus `hour`, so two rows on the same day at 9 and 10
        // fall in that day's tab.
        bean.setTimeInMillis(day.toDateTimeAtStartOfDay().plusHours(hour).getMillis());
        bean.save();
    }

    /** Runs the main looper until the view shows the text (the fragments query on AsyncTask). */
    private static String await(NewTiwenActivity activity, int id, String expected) {
        String text = null;
        // The loop runs at most 200 rounds of about 50 ms of real time each, roughly 10 s. On
        // timeout it returns whatever text was last seen, so the caller's assertion shows the
        // actual value.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // the tab that shows now: the navigation host's current destination
            androidx.fragment.app.Fragment tab = activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            // The tab or its view can still be missing while the navigation host is attaching it;
            // that round just reads null.
            TextView view = tab == null || tab.getView() == null ? null : tab.getView().findViewById(id);
            text = view == null ? null : view.getText().toString();
            if (expected.equals(text)) break;
            // This moves the emulated clock forward so delayed main-looper tasks become due.
            SystemClock.sleep(50);
            try {
                Thread.sleep(50); // real time too: the queries run on AsyncTask's thread
            } catch (InterruptedException e) {
                break;
            }
        }
        return text;
    }

    @Test
    public void dayWeekAndMonthTabsReflectStoredRows() {
        LocalDate today = LocalDate.now();
        // another week of the same month
        LocalDate other = today.getDayOfMonth() > 7 ? today.minusWeeks(1) : today.plusWeeks(1);
        save(36.0f, today, 9);
        save(37.0f, today, 10);
        save(38.5f, other, 9);
        // A row two months back lies outside every tab's period but still appears in the history
        // list.
        save(35.0f, today.minusMonths(2), 9);
        SPUtils.putBoolean(context, "sheshidu", true);

        NewTiwenActivity activity = Robolectric.buildActivity(NewTiwenActivity.class).setup().get();
        // Only today's rows count here: 36.0 and 37.0 give max 37.0, min 36.0 and average 36.5.
        assertEquals("37.0℃", await(activity, R.id.max_temp, "37.0℃"));
        assertEquals("36.0℃", await(activity, R.id.min_temp, "36.0℃"));
        assertEquals("36.5℃", await(activity, R.id.average_temp, "36.5℃"));

        activity.findViewById(R.id.tiwen_week).performClick();
        // The 38.5 row lies in another week, so the week maximum stays 37.0.
        assertEquals("37.0℃", await(activity, R.id.max_temp, "37.0℃"));

        activity.findViewById(R.id.tiwen_month).performClick();
        // The month tab includes the 38.5 row. The minimum stays 36.0 because the 35.0 row is two
        // months back.
        assertEquals("38.5℃", await(activity, R.id.max_temp, "38.5℃"));
        assertEquals("36.0℃", await(activity, R.id.min_temp, "36.0℃"));

        SPUtils.putBoolean(context, "sheshidu", false);
        activity.findViewById(R.id.tiwen_day).performClick();
        // Today's maximum, 37.0 ℃, becomes 37 × 1.8 + 32 = 98.6 ℉.
        assertEquals("98.6℉", await(activity, R.id.max_temp, "98.6℉"));

        activity.findViewById(R.id.lishi).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(TiwenHistoryActivity.class.getName(), history.getComponent().getClassName());
        TiwenHistoryActivity list = Robolectric.buildActivity(TiwenHistoryActivity.class, history).setup().get();
        RecyclerView recycler = list.findViewById(R.id.mRecyclerView);
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // `findViewHolderForAdapterPosition` would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        // All four stored rows are listed, including the one outside the month.
        assertEquals(4, recycler.getAdapter().getItemCount());
        // Which row is newest depends on where `other` fell. If it is later, it is the 38.5 row
        // (101.3 ℉); otherwise it is today's 10:00 row at 37.0 (98.6 ℉).
        TextView newest = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mData);
        // newest first, in °F
        assertEquals(other.isAfter(today) ? "101.3" : "98.6", newest.getText().toString());
    }

    @Test
    public void spotMeasurementAndManualEntryShowTheLatestReading() {
        SPUtils.putBoolean(context, "sheshidu", true);
        // The screen is treated as connected, so tapping measure starts a measurement, which the
        // button label confirms.
        AppApplication.isConnected = true;
        TiwenActivity activity = Robolectric.buildActivity(TiwenActivity.class).setup().get();
        TextView recent = activity.findViewById(R.id.recent_temp);
        TextView measure = activity.findViewById(R.id.measure);
        assertEquals("--", recent.getText().toString());

        measure.performClick();
        assertEquals(activity.getString(R.string.measuring), measure.getText().toString());
        sendReading(37, 2);
        // The single reply is stored as exactly one row.
        assertEquals(1, DataSupport.count(BodyTempBean.class));
        // Only the end of the text is checked; what comes before the two spaces is not compared.
        assertTrue(recent.getText().toString().endsWith("  37.2 ℃"));
        assertEquals(activity.getString(R.string.measure), measure.getText().toString());

        // by hand: the dialog's wheel starts on its third value, 35.2 ℃
        SPUtils.putBoolean(context, "sheshidu", false);
        View title = activity.findViewById(R.id.tiwen_title);
        ((View) ReflectionHelpers.getField(title, "right_imag")).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("℉", ((TextView) dialog.findViewById(R.id.tiwen_unit)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The row is stored in Celsius even though the dialog showed ℉.
        assertEquals(35.2f, DataSupport.findLast(BodyTempBean.class).getBodyTemp(), 0.001f);
        // 35.2 × 1.8 + 32 = 95.36, shown as 95.4.
        assertTrue(recent.getText().toString().endsWith("  95.4 ℉"));
    }
}
