/*
 * Drives MainActivity end to end under Robolectric against a band from BandRadio and a local
 * AppServer, whose address is put in the "smartband.server" system property for the whole class.
 * Most tests call start. It grants BLE permissions, stores the band's address and name in SPUtils
 * and installs the band with its version and feature bits. Then it starts WearfitService and
 * MainActivity, keeping both in fields so that tearDown can destroy them and reset the static
 * connection flags. Waits go through BandRadio.runUntil, which polls a condition up to a timeout,
 * and shows() reports whether the activity holds a fragment of a given type.
 */
package com.tormeria.smartband.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.launch.ManagedDialogs;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.ui.fragment.HomeFragment;
import com.tormeria.smartband.ui.fragment.SlidingFragment;
import com.tormeria.smartband.ui.measure.BloodPressureActivity;
import com.tormeria.smartband.ui.measure.HeartRateActivity;
import com.tormeria.smartband.ui.measure.TireActivity;
import com.tormeria.smartband.ui.tiwen.TiwenActivity;
import com.tormeria.smartband.ui.fragment.Wearfit2Fragment;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jauker.widget.BadgeView;

import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.utils.DateUtils;

import android.content.Intent;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import standin.server.AppServer;
import org.litepal.crud.DataSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import standin.band.Band;
import standin.band.BandRadio;

/** The main screen with its band: the app starts bound to a stored band and the drawer acts on it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The same address is stored in the prefs and given to BandRadio.install, so the service
     * connects to the band the test set up.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    /**
     * Every test assigns both this field and main, because tearDown dereferences them without a
     * null check.
     */
    private ServiceController<WearfitService> service;
    private ActivityController<MainActivity> main;

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        // start() returns the server's base address; it is set before any activity is built, so
        // the app's requests reach this server.
        System.setProperty("smartband.server", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes in the same JVM do not pick up a stopped server.
        System.clearProperty("smartband.server");
    }

    private Band start(String name, int mainVersion, int subVersion) {
        // Default feature bits for tests that do not depend on the band's capabilities.
        return start(name, mainVersion, subVersion, 0x07);
    }

    private Band start(String name, int mainVersion, int subVersion, int features1) {
        Application app = RuntimeEnvironment.getApplication();
        // Without these permissions the service would not get as far as connecting to the band.
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        SPUtils.putString(app, "connectedDeviceName", name);
        // The band is installed before the service starts, so it is there when the service looks
        // for the stored address.
        Band band = BandRadio.install(MAC, name);
        band.mainVersion = mainVersion;
        band.subVersion = subVersion;
        band.features1 = features1;
        service = Host.runWearfitService(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return band;
    }

    @After
    public void tearDown() {
        // The activity goes through its lifecycle to destruction before the service is destroyed.
        main.pause().stop().destroy();
        service.destroy();
        // These are static flags that outlive the test's application, so they are reset for the
        // next test.
        AppApplication.isConnected = false;
        AppApplication.isReceiveVersionInfo = false;
    }

    private boolean shows(Class<?> type) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return true;
        }
        return false;
    }

    @Test
    public void bandB57AtVersion507ShowsTheWearfit2Notice() {
        start("B57", 5, 7);
        // The notice appears only after the band reports its version, so the check polls instead
        // of asserting at once.
        assertTrue(BandRadio.runUntil(() -> shows(Wearfit2Fragment.class), 8000));
    }

    @Test
    public void otherVersionsOfB57ShowNoNotice() {
        start("B57", 5, 5);
        // Waiting for the version first means the absence checked below is not merely early.
        assertTrue(BandRadio.runUntil(() -> AppApplication.isReceiveVersionInfo, 8000));
        // A condition that is never true just runs pending work for 300 ms, giving a late fragment
        // time to appear.
        BandRadio.runUntil(() -> false, 300);
        assertFalse(shows(Wearfit2Fragment.class));
    }

    @Test
    public void rowsSyncedFromTheBandShowOnTheHomeCards() {
        start("W1", 2, 10);
        // on the version the home screen syncs time, data since a week ago and sleep
        assertTrue(BandRadio.runUntil(() -> DataSupport.where("macAddress = ? and heartRate != 0", MAC).find(DBModel.class).size() > 0
                && DataSupport.where("bandAddress = ?", MAC).find(SleepModel.class).size() > 0, 15000));
        long dayStart = DateUtils.getStartTimeStampOfDay(new Date());
        // Repeats the home screen's query: today's nonzero heart rates for this band, newest
        // first.
        List<DBModel> today = DataSupport.where("macAddress = ? and timeInMillis >= ? and heartRate != 0", MAC, String.valueOf(dayStart))
                .order("timeInMillis desc").find(DBModel.class);
        DBModel newest = today.isEmpty() ? null : today.get(0);
        // When today has no rows, the card shows "--" in the same format string.
        String expected = main.get().getString(R.string.heart_rate2, newest == null ? "--" : String.valueOf(newest.getHeartRate()));
        TextView card = main.get().findViewById(R.id.home_heart_rate_value);
        // The card's current text is the failure message, so a mismatch shows what was displayed.
        assertTrue(card.getText().toString(), BandRadio.runUntil(() -> expected.equals(card.getText().toString()), 5000));
        // the frames the service reports written, the wearer's data among them, stay within the app
        int sent = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (!WearfitService.BROADCAST_DATA_SEND.equals(intent.getAction())) continue;
            // Each data-send broadcast must be addressed to the app's own package.
            assertEquals(main.get().getPackageName(), intent.getPackage());
            sent++;
        }
        // At least one frame must have been reported; otherwise the loop above checked nothing.
        assertTrue(sent > 0);
    }

    @Test
    public void theWeeklyReportFromTheDrawerBarsLastWeeksRowsAndIsShared() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        // Start of the day a week ago.
        day.setTimeInMillis(DateUtils.getStartTimeStampOfDay(new Date()) - 7 * 24 * 3600_000L);
        // DAY_OF_WEEK is 1 for Sunday, so this steps back to that week's Sunday; a Wednesday (4)
        // moves back 3 days.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        // Noon keeps each row well inside its own day.
        day.set(Calendar.HOUR_OF_DAY, 12);
        List<Float> saved = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            DBModel row = new DBModel();
            row.setMacAddress(MAC);
            row.setType(1);
            row.setTimeInMillis(day.getTimeInMillis());
            // One row per day, with heart rates 61 to 67.
            row.setHeartRate(61 + i);
            row.save();
            saved.add(61f + i);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        service = Host.runWearfitService(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_health_news).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // Built from the captured intent so the weekly screen gets the extras the drawer sent.
        HealthWeeklyActivity weekly = Robolectric.buildActivity(HealthWeeklyActivity.class, open).setup().get();
        ListView list = weekly.findViewById(R.id.lv_health_weekly);
        assertTrue(BandRadio.runUntil(() -> list.getAdapter() != null, 5000));

        // Position 2 of the list holds the heart-rate chart.
        BarChart heartRates = list.getAdapter().getView(2, null, list).findViewById(R.id.chart);
        List<Float> bars = new ArrayList<>();
        IBarDataSet set = heartRates.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) bars.add(set.getEntryForIndex(i).getY());
        // Sorted because only the set of bar values is checked, not their order.
        Collections.sort(bars);
        assertEquals(saved, bars);

        // shared as a picture of the list
        weekly.findViewById(R.id.smart_bracelet_share).performClick();
        // Sharing starts a chooser that wraps the actual ACTION_SEND intent.
        Intent chooser = shadowOf(weekly).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
    }

    @Test
    public void theServersAdSwitchIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from false means a true value can only come from the server's answer.
        SPUtils.putBoolean(app, "isShowAd", false);
        server.setAdsControl(1, 1);
        server.setAdsControl(2, 1);
        service = Host.runWearfitService(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(BandRadio.runUntil(() -> SPUtils.getBoolean(app, "isShowAd", false), 10000));
    }

    @Test
    public void theDrawerShowsTheBandsBatteryAndUnbindClearsTheAddressAndDisconnects() {
        Band band = start("W1", 2, 10);
        // Waits until both the app's flag and the band agree that the link is up.
        assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected && band.isConnected(), 8000));
        SlidingFragment drawer = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SlidingFragment) drawer = (SlidingFragment) f;
        }
        // drawer stays null if the activity holds no SlidingFragment, and this line then fails.
        TextView state = drawer.requireView().findViewById(R.id.tv_connect_state);
        String connected = main.get().getString(R.string.connected);
        assertTrue(BandRadio.runUntil(() -> connected.equals(state.getText().toString()), 8000));
        TextView battery = drawer.requireView().findViewById(R.id.tv_battery_percent);
        // The drawer shows the battery as the band's value followed by "%".
        assertTrue(BandRadio.runUntil(() -> (band.battery + "%").equals(battery.getText().toString()), 5000));

        drawer.requireView().findViewById(R.id.tv_disconnect_band).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_comm_dialog_positive).performClick();

        // The default "x" is returned only if the key is absent, so "" proves the address was
        // overwritten.
        assertEquals("", SPUtils.getString(main.get(), "DEVICE_ADDRESS", "x"));
        assertTrue(BandRadio.runUntil(() -> !band.isConnected(), 5000));
        // nor does the service's retry timer link it again
        BandRadio.runUntil(() -> false, 7000);
        assertFalse(band.isConnected());
        assertEquals(main.get().getString(R.string.disconnect), state.getText().toString());
    }

    /**
     * Collects the SubscriberExceptionEvent that EventBus posts when a subscriber method throws.
     */
    private final List<SubscriberExceptionEvent> subscriberErrors = new ArrayList<>();

    /**
     * greenrobot EventBus 2 finds subscriber methods by the onEvent name, so this must stay public
     * and keep this name.
     */
    public void onEvent(SubscriberExceptionEvent event) {
        subscriberErrors.add(event);
    }

    @Test
    public void theDrawerIgnoresBandEventsWhileItHasNoViewAndFollowsThemOnItsNextView() {
        Band band = start("W1", 2, 10);
        assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected && band.isConnected(), 8000));
        // the menu in a screen that detaches and attaches it again, which rebuilds its view
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fm = host.get().getSupportFragmentManager();
        SlidingFragment drawer = new SlidingFragment();
        fm.beginTransaction().add(android.R.id.content, drawer).commitNow();
        TextView battery = drawer.requireView().findViewById(R.id.tv_battery_percent);
        assertTrue(BandRadio.runUntil(() -> (band.battery + "%").equals(battery.getText().toString()), 5000));
        EventBus.getDefault().register(this);
        try {
            // Detaching destroys the drawer's view but keeps the fragment, which can still receive
            // events.
            fm.beginTransaction().detach(drawer).commitNow();
            EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.BAND_BATTERY));
            EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.BAND_VERSION_GOT));
            // Events that arrive while the drawer has no view must not make its handlers throw.
            assertEquals(0, subscriberErrors.size());

            // Changed before reattaching, so the rebuilt view has to fetch the new value rather
            // than show the old one.
            band.battery = 55;
            fm.beginTransaction().attach(drawer).commitNow();
            TextView rebuilt = drawer.requireView().findViewById(R.id.tv_battery_percent);
            assertTrue(BandRadio.runUntil(() -> "55%".equals(rebuilt.getText().toString()), 5000));
        } finally {
            EventBus.getDefault().unregister(this);
            // The host is torn down even when an assertion fails, so it does not leak into later
            // tests.
            host.pause().stop().destroy();
        }
    }

    @Test
    @Config(shadows = ManagedDialogs.class)
    public void aNewerAppVersionOnTheServerIsOfferedAndMarkedInTheDrawer() {
        // Publishes a version the test treats as newer than the installed app, with "Faster sync"
        // as the release note.
        server.publishApp(2, "Faster sync", "http://127.0.0.1/app.apk", 0);
        service = Host.runWearfitService(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(BandRadio.runUntil(() -> {
            // Looks through every shown dialog for one whose message is the release note.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView message = d.findViewById(android.R.id.message);
                if (d.isShowing() && message != null && "Faster sync".contentEquals(message.getText())) return true;
            }
            return false;
        }, 5000));
        // and the drawer marks About "new"
        View about = main.get().findViewById(R.id.tv_sliding_about);
        // The badge is the second child of a FrameLayout wrapped around the About item; the check
        // waits until that child exists.
        assertTrue(BandRadio.runUntil(() -> about.getParent() instanceof FrameLayout
                && ((FrameLayout) about.getParent()).getChildAt(1) instanceof BadgeView, 3000));
        assertEquals("new", ((BadgeView) ((FrameLayout) about.getParent()).getChildAt(1)).getText().toString());
    }

    @Test
    public void theBandGetsTheWeatherAtThePhonesLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Weather for these coordinates, code 4 at 3 degrees below zero.
        server.setWeather(31.23, 121.47, 4, -3);
        Band band = start("W1", 2, 10); // band type 188 takes the weather
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The location is simulated again on each poll, so a listener that registers late still
        // gets a fix.
        assertTrue(BandRadio.runUntil(() -> {
            shadowOf(locations).simulateLocation(fix);
            return band.setting(0x7E) != null;
        }, 8000));
        // code 4, 3 degrees below zero
        assertArrayEquals(new byte[]{(byte) 0x80, 4, 3, 1}, band.setting(0x7E));
    }

    /** The band's capability bits show and hide the cards; each card opens its screen. */
    @Test
    public void homeCardsFollowTheBandsCapabilitiesAndOpenTheirScreens() {
        start("W1", 2, 10, 0x01 | 0x40); // single temperature reading; no SpO2
        View temperature = main.get().findViewById(R.id.tiwen_view);
        assertTrue(BandRadio.runUntil(() -> temperature.getVisibility() == View.VISIBLE, 8000));
        // Pausing and resuming reruns the activity's resume-time work after the band's
        // capabilities are known.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.home_blood_oxygen_view).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.tiwen_lianxu_view).getVisibility());

        // Parallel arrays: clicking cards[i] must open screens[i].
        int[] cards = {R.id.home_step_count_view, R.id.home_sleep_view, R.id.home_heart_rate_view,
                R.id.home_blood_pressure_view, R.id.home_tired_view, R.id.tiwen_view};
        Class<?>[] screens = {StepActivity.class, SleepActivity.class, HeartRateActivity.class,
                BloodPressureActivity.class, TireActivity.class, TiwenActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.get().findViewById(cards[i]).performClick();
            // getNextStartedActivity consumes started intents in order, so each click is checked
            // against its own intent.
            assertEquals(screens[i].getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The first-run guide shows until it is tapped away, and stays away on the next start. */
    @Test
    public void theFirstRunGuideIsDismissedForGood() {
        service = Host.runWearfitService(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View guide = main.get().findViewById(R.id.home_know);
        // A fresh install shows the guide.
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // The second MainActivity only sees what the first one stored, so a persisted dismissal is
        // what keeps the guide hidden.
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, main.get().findViewById(R.id.home_know).getVisibility());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneHomeScreenWithTheDrawerForItsMenu() {
        service = Host.runWearfitService(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating runs the save-and-restore path that restored fragments go through.
        main.recreate();
        HomeFragment home = null;
        int homes = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
                homes++;
            }
        }
        // Restored fragments must not be joined by a second HomeFragment.
        assertEquals(1, homes);
        // The home screen must hold the new activity's drawer layout, not the one from the
        // destroyed activity.
        assertSame(main.get().findViewById(R.id.drawer_layout), ReflectionHelpers.getField(home, "mDrawerLayout"));
        // Tapping the menu button must not throw with the restored fragment.
        home.requireView().findViewById(R.id.left_click).performClick();
    }

    /** A crash saved in the last run is offered as a report on the next start, and sent with its trace. */
    @Test
    public void aSavedCrashIsOfferedAsAReport() throws Exception {
        // the trace as the crash reporter leaves it in the app's cache
        try (PrintWriter trace = new PrintWriter(new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash.trace"))) {
            // printStackTrace writes "java.lang.IllegalStateException: boom", which contains the
            // text checked at the end.
            new IllegalStateException("boom").printStackTrace(trace);
        }
        service = Host.runWearfitService(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog report = null;
        // The report dialog is the one that contains the report message view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.report_issue_dialog_message) != null) report = (AlertDialog) d;
        }
        TextView message = report.findViewById(R.id.report_issue_dialog_message);
        assertEquals(main.get().getString(R.string.report_issue_dialog_message_crash), message.getText().toString());
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(main.get()).getNextStartedActivity(); // the permission request comes first
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(main.get()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The trace from the saved file must reach the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: boom"));
    }
}
