/*
 * Exercises the run feature end to end. The run home totals and counts stored runs, and start goes
 * through a countdown to the AMap or Google map screen. Location fixes fed through Robolectric's
 * LocationManager grow the run's distance, and completing saves a row that history lists, deletes
 * by swipe and replays. Runs are seeded and counted through DbAdapter, the table the map screens
 * write. Helpers need an order: permissions and the GPS provider first, then a GNSS status with
 * enough satellites, then fixes 20 s of looper time apart.
 */
package com.tormeria.smartband.ui.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.db.DbAdapter;
import com.tormeria.smartband.ui.fragment.RecordFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import standin.band.BandRadio;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

    /**
     * Counts every stored run through its own DbAdapter connection, opened and closed here, so it
     * can be called between screen actions.
     */
    private static int rows(Application app) {
        DbAdapter db = new DbAdapter(app);
        db.open();
        Cursor cursor = db.getallrecord();
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * The second run has the later time, so it lists first. The distances sum to 1234.5 + 2500.0 =
     * 3734.5 m, which the home shows as "3.73". The first run has three ';'-ended points and the
     * second has two.
     */
    private static void storeTwoRuns(Application app) {
        DbAdapter db = new DbAdapter(app);
        db.open();
        db.createrecord("1234.5", "600", "0.0020575", "31.23,121.47;31.235,121.47;31.24,121.47;",
                "31.23,121.47", "31.24,121.47", "2026-12-13 08:00:00");
        db.createrecord("2500.0", "900", "0.0027777", "31.25,121.48;31.27,121.48;",
                "31.25,121.48", "31.27,121.48", "2026-12-14 08:00:00");
        db.close();
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both the wall-clock and the elapsed-realtime stamps are set to now so the fix reads as
        // current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** The sky: this many satellites, each at this C/N0. */
    private static ShadowLocationManager sky(Application app, int satellites, float cn0) {
        // Builds one GNSS status in which every satellite has the same C/N0 and is used in the
        // fix, with azimuths 90° apart. The idle lets listeners handle it before the shadow is
        // returned for feeding fixes.
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        GnssStatus.Builder sky = new GnssStatus.Builder();
        for (int svid = 1; svid <= satellites; svid++) {
            sky.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, cn0, 45f, 90f * svid, true, true, true, false, 0f, false, 0f);
        }
        gps.simulateGnssStatus(sky.build());
        shadowOf(Looper.getMainLooper()).idle();
        return gps;
    }

    /** Satellites the track accepts (mean C/N0 >= 10). */
    private static ShadowLocationManager goodSky(Application app) {
        // Four satellites at 25 dB-Hz.
        return sky(app, 4, 25f);
    }

    /** A good sky, then three fixes 0.001° of latitude and 20 s apart. */
    private static void runThreeFixes(Application app) {
        ShadowLocationManager gps = goodSky(app);
        // Fixes at latitudes 31.230, 31.231 and 31.232. The 0.002° total is about 222 m, and each
        // 20 s of looper time lets the next fix through.
        for (int i = 0; i < 3; i++) {
            gps.simulateLocation(fix(31.230 + 0.001 * i, 121.470));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        }
    }

    /** Start on the run home, then the countdown: the map screen it opens. */
    private static Intent startFromHome(RunActivity home) {
        // The 3 s of looper time lets the home's delayed work start RunStartActivity.
        home.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent countdown = shadowOf(home).getNextStartedActivity();
        assertEquals(RunStartActivity.class.getName(), countdown.getComponent().getClassName());

        RunStartActivity start = Robolectric.buildActivity(RunStartActivity.class, countdown).setup().get();
        // Five seconds of looper time let the countdown finish; the map screen's intent is
        // returned without starting it, so callers choose how to build it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(start).getNextStartedActivity();
    }

    /** The run home totals the stored runs; start reveals the countdown, which opens the AMap run screen. */
    @Test
    public void runHomeTotalsStoredRunsAndStartCountsDownToTheMapScreen() {
        Application app = RuntimeEnvironment.getApplication();
        storeTwoRuns(app);
        // Permission and an enabled GPS provider are set before RunActivity opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        RunActivity home = Robolectric.buildActivity(RunActivity.class).setup().get();
        assertEquals("3.73", ((TextView) home.findViewById(R.id.tv_length)).getText().toString());
        // The spaces around 2 keep a count such as 12 from matching.
        assertTrue(((TextView) home.findViewById(R.id.tv_count)).getText().toString().contains(" 2 "));

        assertEquals(MapActivity.class.getName(), startFromHome(home).getComponent().getClassName());
    }

    /** Runs as the map screens store them (DbAdapter.createrecord) list in history, delete by swipe and replay. */
    @Test
    public void savedRunsListInHistoryDeleteBySwipeAndReplayOnTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        storeTwoRuns(app);

        RunHistoryActivity history = Robolectric.buildActivity(RunHistoryActivity.class).setup().get();
        SwipeMenuListView list = history.findViewById(R.id.swipemenulistview);
        // Waits up to 3000 ms until the adapter holds both stored runs.
        assertTrue(BandRadio.runUntil(() -> list.getAdapter().getCount() == 2, 3000));
        // newest first
        PathRecord newest = (PathRecord) list.getAdapter().getItem(0);
        assertEquals("2500.0", newest.getDistance());
        assertEquals("900", newest.getDuration());

        // The list is measured and laid out so it has row children; without that, getChildAt(0)
        // returns null. smoothOpenMenu then opens the swipe menu of row 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.smoothOpenMenu(0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(app));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1234.5", ((PathRecord) list.getAdapter().getItem(0)).getDistance());

        // Clicking the remaining row starts MapShowActivity with the PathRecord under
        // "recorditem"; its three path points come from the three stored coordinate pairs.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent replay = shadowOf(history).getNextStartedActivity();
        assertEquals(MapShowActivity.class.getName(), replay.getComponent().getClassName());
        PathRecord shown = replay.getParcelableExtra("recorditem");
        assertNotNull(shown);
        assertEquals(3, shown.getPathline().size());
        // Only checks that the replay screen opens with this record without throwing.
        Robolectric.buildActivity(MapShowActivity.class, replay).setup();
    }

    /** Completes the run as RecordFragment's complete button does; the summary and history show it. */
    private static RunHistoryActivity completeAndFindInHistory(FragmentActivity run, long before, float metres) throws InterruptedException {
        // The fragment is found by the "recordfragment" tag. The one-second sleep makes the run
        // last at least a second, matching duration >= 1 below.
        RecordFragment record = (RecordFragment) run.getSupportFragmentManager().findFragmentByTag("recordfragment");
        Thread.sleep(1000);
        record.getView().findViewById(R.id.tv_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Measured after complete, so it bounds the saved duration from above.
        long seconds = (System.currentTimeMillis() - before) / 1000;
        // The summary shows kilometres to two decimals, so about 222 m reads "0.22"; String.format
        // uses the default locale.
        assertEquals(String.format("%.2f", metres / 1000), ((TextView) run.findViewById(R.id.tv_distance3)).getText().toString());

        RunHistoryActivity history = Robolectric.buildActivity(RunHistoryActivity.class).setup().get();
        SwipeMenuListView list = history.findViewById(R.id.swipemenulistview);
        // A fresh history screen must list exactly one run, since this test stored no others.
        assertTrue(BandRadio.runUntil(() -> list.getAdapter().getCount() == 1, 3000));
        PathRecord saved = (PathRecord) list.getAdapter().getItem(0);
        // The distance is stored as text and must be within 1 % of the expected metres.
        assertEquals(metres, Float.parseFloat(saved.getDistance()), metres * 0.01f);
        long duration = Long.parseLong(saved.getDuration());
        assertTrue(duration >= 1 && duration <= seconds);
        assertEquals(3, saved.getPathline().size());
        return history;
    }

    /**
     * Returns the metres between the first and last of runThreeFixes' points (31.230 to 31.232),
     * about 222 m.
     */
    private static float allowGpsAndMeasureTrack(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        float[] metres = new float[1];
        Location.distanceBetween(31.230, 121.470, 31.232, 121.470, metres);
        return metres[0];
    }

    /** A run on the AMap screen fed with GPS fixes (through the AMap location client) is saved on complete with its distance and duration, and lists in history. */
    @Test
    public void runFedWithFixesIsSavedWithDistanceAndDurationListsInHistoryAndIsShared() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        float metres = allowGpsAndMeasureTrack(app);
        long before = System.currentTimeMillis();
        // Built before any fix is fed, so its location client is listening when they arrive.
        MapActivity run = Robolectric.buildActivity(MapActivity.class).setup().get();
        runThreeFixes(app);
        // The distance accumulates in the static MapActivity.distance_gaode, read here directly.
        assertEquals(metres, MapActivity.distance_gaode, metres * 0.01f);
        completeAndFindInHistory(run, before, metres);

        // the summary is shared as a picture of the map
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a frame lays the summary out
        run.findViewById(R.id.right_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity wraps the share intent under EXTRA_INTENT, as a chooser does, and
        // the type shows it carries a PNG.
        Intent send = shadowOf(run).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }

    /** The run home's map choice takes Google; that run, fed GPS fixes (via the fused location), is saved, listed and replayed. */
    @Test
    public void runOnTheGoogleMapChosenOnTheRunHomeIsSavedListedAndReplayed() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        float metres = allowGpsAndMeasureTrack(app);
        RunActivity home = Robolectric.buildActivity(RunActivity.class).setup().get();
        home.findViewById(R.id.right_click).performClick();
        // The popup's Google entry sets the choice, and right_text must then show
        // map_selected_google.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popuview_google).performClick();
        assertEquals(app.getString(R.string.map_selected_google),
                ((TextView) home.findViewById(com.calsalio.comres.R.id.right_text)).getText().toString());
        Intent map = startFromHome(home);
        assertEquals(GoogleMapActivity.class.getName(), map.getComponent().getClassName());

        long before = System.currentTimeMillis();
        // Built from the countdown's intent so it keeps whatever extras the countdown passed.
        GoogleMapActivity run = Robolectric.buildActivity(GoogleMapActivity.class, map).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        runThreeFixes(app);
        assertEquals(metres, GoogleMapActivity.distance_google, metres * 0.01f);
        RunHistoryActivity history = completeAndFindInHistory(run, before, metres);

        SwipeMenuListView list = history.findViewById(R.id.swipemenulistview);
        // Laid out so row 0 exists. Replaying a Google run opens GoogleMapShowActivity, which must
        // show the same kilometres.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent replay = shadowOf(history).getNextStartedActivity();
        assertEquals(GoogleMapShowActivity.class.getName(), replay.getComponent().getClassName());
        GoogleMapShowActivity shown = Robolectric.buildActivity(GoogleMapShowActivity.class, replay).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format("%.2f", metres / 1000), ((TextView) shown.findViewById(R.id.tv_distance3)).getText().toString());
    }

    /** A long press on pause stops the track: a fix while paused is dropped; after continue fixes count again. */
    @Test
    public void fixesWhilePausedAreNotTracked() {
        Application app = RuntimeEnvironment.getApplication();
        allowGpsAndMeasureTrack(app);
        MapActivity run = Robolectric.buildActivity(MapActivity.class).setup().get();
        ShadowLocationManager gps = goodSky(app);
        // The first fix, before any pause, sets the track's starting point.
        gps.simulateLocation(fix(31.230, 121.470));
        RecordFragment record = (RecordFragment) run.getSupportFragmentManager().findFragmentByTag("recordfragment");
        assertTrue(BandRadio.runUntil(() -> record.time != null, 3000)); // the clock's first tick
        View pause = run.findViewById(R.id.tv_pause);
        // Only ACTION_DOWN is sent first. Holding it while runUntil turns the looper until
        // isPauseTiming is true is what counts as the long press, and ACTION_UP follows.
        pause.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(BandRadio.runUntil(() -> AppApplication.isPauseTiming, 3000));
        pause.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // past the client's interval
        // A fix 0.010° north while paused leaves the distance at exactly 0.
        gps.simulateLocation(fix(31.240, 121.470));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, MapActivity.distance_gaode, 0f);

        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true); // a tap earlier in the sandbox
        run.findViewById(R.id.tv_continue).performClick();
        assertFalse(AppApplication.isPauseTiming);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // This fix is 0.001° from the first one, about 111 m. Had the paused fix at 31.240 been
        // kept as the last point, this step would be about 1 km and the check would fail.
        gps.simulateLocation(fix(31.231, 121.470));
        shadowOf(Looper.getMainLooper()).idle();
        float[] metres = new float[1];
        Location.distanceBetween(31.230, 121.470, 31.231, 121.470, metres);
        assertEquals(metres[0], MapActivity.distance_gaode, metres[0] * 0.01f);
    }

    /** The run home's meter: under 3 satellites is no signal, whatever their strength; four at 20 dB-Hz show 4 bars. */
    @Test
    public void runHomeShowsTheSatelliteSignal() {
        Application app = RuntimeEnvironment.getApplication();
        allowGpsAndMeasureTrack(app);
        RunActivity home = Robolectric.buildActivity(RunActivity.class).setup().get();
        View noSignal = home.findViewById(R.id.tv_gps0);
        View meter = home.findViewById(R.id.cv_rssi);
        // Two satellites at 35 dB-Hz are stronger than goodSky's, yet still show the no-signal
        // view and an rssi of 0, because there are too few.
        sky(app, 2, 35f);
        assertEquals(View.VISIBLE, noSignal.getVisibility());
        assertEquals(0, (int) ReflectionHelpers.getField(meter, "rssi"));
        sky(app, 4, 20f);
        assertEquals(View.INVISIBLE, noSignal.getVisibility());
        // The meter's rssi is read by reflection; four satellites at 20 dB-Hz give 4.
        assertEquals(4, (int) ReflectionHelpers.getField(meter, "rssi"));
    }
}
