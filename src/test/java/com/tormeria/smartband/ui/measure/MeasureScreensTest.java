package com.tormeria.smartband.ui.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import standin.band.BandRadio;

/** The measuring screens against the band stand-in, linked through the app's own band service. */
@RunWith(RobolectricTestRunner.class)
public class MeasureScreensTest {
    private static final String MAC = "C0:11:22:33:44:66";
    private ServiceController<WearfitService> service;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "DEVICE_ADDRESS", MAC);
        BandRadio.install(MAC, "W1");
        service = Host.runWearfitService(RuntimeEnvironment.getApplication());
        assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected && AppApplication.isReceiveVersionInfo, 5000));
    }

    @After
    public void tearDown() {
        service.destroy();
        AppApplication.isConnected = false;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean stored(String column) {
        return !DataSupport.where("macAddress = ? and " + column + " != 0", MAC).find(DBModel.class).isEmpty();
    }

    @Test
    public void oneKeyMeasureShowsTheBandsNewValuesAndStopsAfterItsTime() {
        MeasureActivity a = open(MeasureActivity.class);
        assertTrue(text(a, R.id.tv_heart_rate).endsWith("--bpm"));

        a.findViewById(R.id.tv_one_key_measure).performClick();
        assertFalse(a.findViewById(R.id.tv_one_key_measure).isEnabled());
        assertTrue(BandRadio.runUntil(() -> !text(a, R.id.tv_heart_rate).endsWith("--bpm"), 5000));

        DBModel row = DataSupport.where("macAddress = ? and heartRate != 0", MAC).find(DBModel.class).get(0);
        assertTrue(text(a, R.id.tv_heart_rate).endsWith(row.getHeartRate() + "bpm"));
        assertTrue(text(a, R.id.tv_blood_oxygen).endsWith(row.getBloodOxygen() + "%"));
        assertEquals(a.getString(R.string.measure_succeed), text(a, R.id.tv_one_key_measure));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppApplication.ONCE_KEY_MEASURE_TIME));
        assertTrue(a.findViewById(R.id.tv_one_key_measure).isEnabled());
    }

    @Test
    public void heartRateAsksOnceThenShowsAndStoresTheBandsReading() {
        HeartRateActivity a = open(HeartRateActivity.class);
        a.findViewById(R.id.button1).performClick();
        Intent remind = shadowOf(a).getNextStartedActivity();
        assertEquals(RemindActivity.class.getName(), remind.getComponent().getClassName());

        RemindActivity r = Robolectric.buildActivity(RemindActivity.class, remind).setup().get();
        r.findViewById(R.id.remind_no).performClick();
        shadowOf(a).receiveResult(remind, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertFalse(SPUtils.getBoolean(a, "remind", true));

        assertTrue(BandRadio.runUntil(() -> stored("heartRate"), 5000));
        DBModel row = DataSupport.where("macAddress = ? and heartRate != 0", MAC).find(DBModel.class).get(0);
        assertEquals(String.valueOf(row.getHeartRate()), text(a, R.id.data));

        // real time: the band keeps sending until it is switched off
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppApplication.HR_MEASURE_TIME));
        a.findViewById(R.id.botton2).performClick();
        assertEquals(a.getString(R.string.close_real_time_measure), text(a, R.id.botton2));
        assertTrue(BandRadio.runUntil(() -> DataSupport.where("macAddress = ? and heartRate != 0", MAC).find(DBModel.class).size() >= 3, 8000));
        a.findViewById(R.id.botton2).performClick();
        assertEquals(a.getString(R.string.real_time_measure), text(a, R.id.botton2));
    }

    @Test
    public void bloodPressureAndOxygenShowAndStoreTheBandsReadings() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "remind", false);
        BloodPressureActivity bp = open(BloodPressureActivity.class);
        bp.findViewById(R.id.button1).performClick();
        assertTrue(BandRadio.runUntil(() -> stored("bloodPressure_high"), 5000));
        DBModel pressure = DataSupport.where("macAddress = ? and bloodPressure_high != 0", MAC).find(DBModel.class).get(0);
        assertEquals(pressure.getBloodPressure_high() + "/" + pressure.getBloodPressure_low(), text(bp, R.id.data));

        BloodOxActivity bo = open(BloodOxActivity.class);
        bo.findViewById(R.id.button1).performClick();
        assertTrue(BandRadio.runUntil(() -> stored("bloodOxygen"), 5000));
        DBModel oxygen = DataSupport.where("macAddress = ? and bloodOxygen != 0", MAC).find(DBModel.class).get(0);
        assertEquals(oxygen.getBloodOxygen() + "%", text(bo, R.id.data));
    }

    @Test
    public void detailTabsOpenThePickedPeriodAndSwitchAndGoBack() {
        BloodPressureActivity bp = open(BloodPressureActivity.class);
        bp.findViewById(R.id.zhou).performClick();
        Intent detail = shadowOf(bp).getNextStartedActivity();
        HrBpOActivity a = Robolectric.buildActivity(HrBpOActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BloodPressureWeekFragment);

        a.findViewById(R.id.ri).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BloodPressureDayFragment);

        a.findViewById(R.id.left_image).performClick();
        assertEquals(BloodPressureActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tirednessIsComputedAndSavedAsARow() {
        StepAndSleepModel steps = new StepAndSleepModel();
        steps.setStepCount(3600);
        steps.save();
        TireActivity a = open(TireActivity.class);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        a.findViewById(R.id.button1).performClick();
        List<DBModel> rows = DataSupport.where("macAddress = ? and tiredType != 0", MAC).find(DBModel.class);
        assertEquals(1, rows.size());
        int base = hour >= 6 && hour < 11 ? 1 : hour >= 11 && hour < 18 ? 10 : hour >= 18 ? 20 : 30;
        assertEquals(base + 30, rows.get(0).getTiredValue()); // sqrt(3600) / 2
        assertEquals(base + 30 < 60 ? 2 : 3, rows.get(0).getTiredType());
    }
}
