/*
 * Drives the measuring screens end to end with Robolectric. Each test connects the app's
 * WearfitService to the band that BandRadio.install sets up under MAC, opens a screen and clicks
 * its measure controls. It then checks that the value shown matches a row LitePal stored for that
 * address. setUp must finish connecting and reading version info before any screen opens, and
 * tearDown destroys the service so the next test connects afresh. AsyncTask bodies run inline by
 * default, and backgroundWorkLater moves them onto delayed main-looper turns.
 */
package com.tormeria.smartband.ui.measure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.ui.HrBpOActivity;
import com.tormeria.smartband.ui.fragment.bloodpressure.BloodPressureDayFragment;
import com.tormeria.smartband.ui.fragment.bloodpressure.BloodPressureWeekFragment;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.ui.widget.RemindActivity;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

import standin.band.BandRadio;

/** The measuring screens against the band stand-in, linked through the app's own band service. */
@RunWith(RobolectricTestRunner.class)
public class MeasureScreensTest {
    /**
     * Address saved as the paired device and given to BandRadio; stored() filters rows by it, so
     * readings saved under any other address never count.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    /**
     * Service controller created in setUp and kept only so tearDown can destroy the same instance.
     */
    private ServiceController<WearfitService> service;

    @Before
    public void setUp() {
        // Makes every AsyncTask body run on the calling thread, so work that the service and the
        // first screen start finishes before the next statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Permissions and the saved address are set before the service starts, so it starts with
        // both already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "DEVICE_ADDRESS", MAC);
        // Both flags are reset before the wait below, so the wait cannot pass on values that are
        // already true.
        AppApplication.isConnected = false; // static: another test may have left them set
        AppApplication.isReceiveVersionInfo = false;
        // The band is installed before the service starts, so it is there when the service first
        // looks for it.
        BandRadio.install(MAC, "W1");
        service = Host.runWearfitService(RuntimeEnvironment.getApplication());
        // Fails the test if the connection and the version info do not both arrive within 5000 ms.
        assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected && AppApplication.isReceiveVersionInfo, 5000));
    }

    @After
    public void tearDown() {
        service.destroy();
        AppApplication.isConnected = false;
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() then runs whatever
     * those steps posted, so the returned screen has handled its startup messages.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * The screens read a reading back with "timeInMillis < now". On a device their AsyncTask runs on
     * a pool thread, after the row is stamped; here it runs on a later turn of the polling loop
     * (after a real 10 ms sleep), not in the same millisecond as the save.
     */
    private static void backgroundWorkLater() {
        // From here on each AsyncTask body is posted 20 ms ahead on the main looper, so it runs
        // only once that looper's clock has been advanced past it.
        Handler main = new Handler(Looper.getMainLooper());
        ShadowPausedAsyncTask.overrideExecutor(r -> main.postDelayed(r, 20));
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<DBModel> stored(String column) {
        // The column name is pasted into the SQL, so it must be a real DBModel column; the "!= 0"
        // skips rows where that reading is absent.
        return DataSupport.where("macAddress = ? and " + column + " != 0", MAC).find(DBModel.class);
    }

    /** Waits until the view shows a reading the band sent that is also stored. */
    private static boolean showsStored(Activity a, int id, String column, Function<DBModel, String> shown) {
        // Passes only when some stored row, formatted by shown, equals the view's current text. A
        // placeholder such as "--bpm", or a value never saved, keeps it polling until 5000 ms and
        // then returns false.
        return BandRadio.runUntil(() -> stored(column).stream().anyMatch(m -> shown.apply(m).equals(text(a, id))), 5000);
    }

    @Test
    public void oneKeyMeasureShowsTheBandsNewValuesAndStopsAfterItsTime() {
        MeasureActivity a = open(MeasureActivity.class);
        // Checked while AsyncTasks still run inline, so the screen's initial load has finished and
        // the placeholder is what it left.
        assertTrue(text(a, R.id.tv_heart_rate).endsWith("--bpm"));
        backgroundWorkLater();

        a.findViewById(R.id.tv_one_key_measure).performClick();
        // The button is disabled as soon as the click is handled, before the band has answered.
        assertFalse(a.findViewById(R.id.tv_one_key_measure).isEnabled());
        // Both checks pick rows by a non-zero bloodOxygen, so the heart rate shown must come from
        // a row that also holds an oxygen reading. Each label is the resource prefix, then the
        // value, then its unit.
        assertTrue(showsStored(a, R.id.tv_heart_rate, "bloodOxygen", m -> a.getString(R.string.heart_rate) + m.getHeartRate() + "bpm"));
        assertTrue(showsStored(a, R.id.tv_blood_oxygen, "bloodOxygen", m -> a.getString(R.string.blood_oxygen) + m.getBloodOxygen() + "%"));
        assertEquals(a.getString(R.string.measure_succeed), text(a, R.id.tv_one_key_measure));

        // Advances the main looper by ONCE_KEY_MEASURE_TIME so the delayed work that ends the
        // measurement runs; the button is only enabled again after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppApplication.ONCE_KEY_MEASURE_TIME));
        assertTrue(a.findViewById(R.id.tv_one_key_measure).isEnabled());
    }

    @Test
    public void heartRateAsksOnceThenShowsAndStoresTheBandsReading() {
        HeartRateActivity a = open(HeartRateActivity.class);
        backgroundWorkLater();
        // With "remind" unset (its default here is true), the first measure click starts
        // RemindActivity instead of measuring.
        a.findViewById(R.id.button1).performClick();
        Intent remind = shadowOf(a).getNextStartedActivity();
        assertEquals(RemindActivity.class.getName(), remind.getComponent().getClassName());

        RemindActivity r = Robolectric.buildActivity(RemindActivity.class, remind).setup().get();
        r.findViewById(R.id.remind_no).performClick();
        // Feeds RemindActivity's result back to the heart-rate screen as onActivityResult would
        // receive it; after remind_no, "remind" is saved as false so the prompt is not shown
        // again.
        shadowOf(a).receiveResult(remind, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertFalse(SPUtils.getBoolean(a, "remind", true));

        assertTrue(showsStored(a, R.id.data, "heartRate", m -> String.valueOf(m.getHeartRate())));

        // real time: the band keeps sending until it is switched off
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppApplication.HR_MEASURE_TIME));
        // Row count once the single measurement's time has passed; real-time mode must add at
        // least two more rows.
        int once = stored("heartRate").size();
        a.findViewById(R.id.botton2).performClick();
        assertEquals(a.getString(R.string.close_real_time_measure), text(a, R.id.botton2));
        // Two new rows within 8000 ms show the band keeps sending after a single click. The second
        // click turns it off, and the label goes back to real_time_measure.
        assertTrue(BandRadio.runUntil(() -> stored("heartRate").size() >= once + 2, 8000));
        a.findViewById(R.id.botton2).performClick();
        assertEquals(a.getString(R.string.real_time_measure), text(a, R.id.botton2));
    }

    @Test
    public void bloodPressureAndOxygenShowAndStoreTheBandsReadings() {
        // Set before either screen opens so their measure clicks go straight to measuring without
        // RemindActivity.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "remind", false);
        BloodPressureActivity bp = open(BloodPressureActivity.class);
        backgroundWorkLater();
        bp.findViewById(R.id.button1).performClick();
        assertTrue(showsStored(bp, R.id.data, "bloodPressure_high", m -> m.getBloodPressure_high() + "/" + m.getBloodPressure_low()));

        // Switches back to inline execution so BloodOxActivity's startup tasks finish inside
        // open(), then backgroundWorkLater delays its measurement again.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BloodOxActivity bo = open(BloodOxActivity.class);
        backgroundWorkLater();
        bo.findViewById(R.id.button1).performClick();
        assertTrue(showsStored(bo, R.id.data, "bloodOxygen", m -> m.getBloodOxygen() + "%"));
    }

    /** The last frame the app handed to the band service. */
    private static byte[] lastFrame() {
        // Scans every broadcast the application sent during this test and keeps the byte extra of
        // the last one with the send action. It stays null when there is none, so callers indexing
        // it would throw.
        byte[] last = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE".equals(i.getAction())) {
                last = i.getByteArrayExtra("com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE");
            }
        }
        return last;
    }

    @Test
    public void closingAScreenWithRealTimeMeasuringOnSwitchesItOffOnTheBand() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "remind", false);
        for (Class<? extends Activity> cls : List.of(HeartRateActivity.class, BloodPressureActivity.class)) {
            // Built through a controller, not open(), so the test can take each screen through
            // pause, stop and destroy itself.
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
            screen.get().findViewById(R.id.botton2).performClick();
            // Byte 5 of the switch-on frame differs per screen, so it is read back instead of
            // hard-coded; byte 6 must be 1.
            byte type = lastFrame()[5];
            assertEquals(1, lastFrame()[6]);
            screen.pause().stop().destroy();
            // After destroy the last frame must be exactly these seven bytes, carrying the same
            // byte 5 and 0 where the switch-on frame had 1.
            assertArrayEquals(new byte[]{(byte) 0xab, 0, 4, (byte) 0xff, 0x31, type, 0}, lastFrame());
        }
    }

    @Test
    public void detailTabsOpenThePickedPeriodAndSwitchAndGoBack() {
        BloodPressureActivity bp = open(BloodPressureActivity.class);
        bp.findViewById(R.id.zhou).performClick();
        Intent detail = shadowOf(bp).getNextStartedActivity();
        // Built from the intent zhou started, so HrBpOActivity sees its extras and opens the week
        // fragment in R.id.frame.
        HrBpOActivity a = Robolectric.buildActivity(HrBpOActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BloodPressureWeekFragment);

        // ri replaces the fragment in the same container with the day fragment.
        a.findViewById(R.id.ri).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BloodPressureDayFragment);

        // left_image starts BloodPressureActivity again rather than only finishing.
        a.findViewById(R.id.left_image).performClick();
        assertEquals(BloodPressureActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tirednessIsComputedAndSavedAsARow() {
        StepAndSleepModel steps = new StepAndSleepModel();
        // The only step count this test seeds; sqrt(3600) / 2 gives the 30 added to the hour's
        // base.
        steps.setStepCount(3600);
        steps.save();
        TireActivity a = open(TireActivity.class);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        a.findViewById(R.id.button1).performClick();
        List<DBModel> rows = DataSupport.where("macAddress = ? and tiredType != 0", MAC).find(DBModel.class);
        assertEquals(1, rows.size());
        // Base by hour of day: 6 to 10 gives 1, 11 to 17 gives 10, 18 to 23 gives 20, and 0 to 5
        // gives 30.
        int base = hour >= 6 && hour < 11 ? 1 : hour >= 11 && hour < 18 ? 10 : hour >= 18 ? 20 : 30;
        assertEquals(base + 30, rows.get(0).getTiredValue()); // sqrt(3600) / 2
        // At 14:00 the value is 10 + 30 = 40, below 60, so the type is 2; at 03:00 it is 30 + 30 =
        // 60, so the type is 3.
        assertEquals(base + 30 < 60 ? 2 : 3, rows.get(0).getTiredType());
    }
}
