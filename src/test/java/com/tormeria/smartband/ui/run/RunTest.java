package com.tormeria.smartband.ui.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;
import java.time.Duration;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.PathRecord;
import com.tormeria.smartband.db.DbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.BandRadio;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

    private static int rows(Application app) {
        DbAdapter db = new DbAdapter(app);
        db.open();
        Cursor cursor = db.getallrecord();
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    private static void storeTwoRuns(Application app) {
        DbAdapter db = new DbAdapter(app);
        db.open();
        db.createrecord("1234.5", "600", "0.0020575", "31.23,121.47;31.235,121.47;31.24,121.47;",
                "31.23,121.47", "31.24,121.47", "2026-12-13 08:00:00");
        db.createrecord("2500.0", "900", "0.0027777", "31.25,121.48;31.27,121.48;",
                "31.25,121.48", "31.27,121.48", "2026-12-14 08:00:00");
        db.close();
    }

    /** The run home totals the stored runs; start reveals the countdown, which opens the AMap run screen. */
    @Test
    public void runHomeTotalsStoredRunsAndStartCountsDownToTheMapScreen() {
        Application app = RuntimeEnvironment.getApplication();
        storeTwoRuns(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        RunActivity home = Robolectric.buildActivity(RunActivity.class).setup().get();
        assertEquals("3.73", ((TextView) home.findViewById(R.id.tv_length)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_count)).getText().toString().contains(" 2 "));

        home.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent countdown = shadowOf(home).getNextStartedActivity();
        assertEquals(RunStartActivity.class.getName(), countdown.getComponent().getClassName());

        RunStartActivity start = Robolectric.buildActivity(RunStartActivity.class, countdown).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent map = shadowOf(start).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
    }

    /** Runs as the map screens store them (DbAdapter.createrecord) list in history, delete by swipe and replay. */
    @Test
    public void savedRunsListInHistoryDeleteBySwipeAndReplayOnTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        storeTwoRuns(app);

        RunHistoryActivity history = Robolectric.buildActivity(RunHistoryActivity.class).setup().get();
        SwipeMenuListView list = history.findViewById(R.id.swipemenulistview);
        assertTrue(BandRadio.runUntil(() -> list.getAdapter().getCount() == 2, 3000));
        // newest first
        PathRecord newest = (PathRecord) list.getAdapter().getItem(0);
        assertEquals("2500.0", newest.getDistance());
        assertEquals("900", newest.getDuration());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.smoothOpenMenu(0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(app));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1234.5", ((PathRecord) list.getAdapter().getItem(0)).getDistance());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent replay = shadowOf(history).getNextStartedActivity();
        assertEquals(MapShowActivity.class.getName(), replay.getComponent().getClassName());
        PathRecord shown = replay.getParcelableExtra("recorditem");
        assertNotNull(shown);
        assertEquals(3, shown.getPathline().size());
        Robolectric.buildActivity(MapShowActivity.class, replay).setup();
    }
}
