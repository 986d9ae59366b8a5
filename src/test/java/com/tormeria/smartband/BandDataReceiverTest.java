/*
 * Drives the app's receiver end to end under Robolectric. Each test broadcasts raw band frames,
 * lets the main looper deliver them, and then checks the static AppApplication fields, the
 * settings, the LitePal rows and the EventBus events that result. The test instance subscribes to
 * EventBus, so every posted event lands in events for the assertions to search. Frames from
 * repeated syncs are sent twice to prove that rows are not duplicated.
 */
package com.tormeria.smartband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.manager.DataUtilsManager;
import com.tormeria.smartband.model.BPModel;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.HRModel;
import com.tormeria.smartband.model.SleepChartModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.StepAndSleepModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.model.event.UpdateEvent;
import com.tormeria.smartband.ui.widget.view.home.HomeSleepView;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The band's frames, as WearfitService broadcasts them, through the parser AppApplication registers. */
@RunWith(RobolectricTestRunner.class)
public class BandDataReceiverTest {
    /**
     * Every stored row is expected under this address, since each query filters on it.
     */
    private static final String MAC = "C0:11:22:33:44:55";
    private Context context;
    /**
     * Event types, each followed by its payload when there is one, in the order they were posted.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus finds this method by its onEvent name; putting the payload right after its type
     * lets a test read it with indexOf + 1.
     */
    public void onEvent(BaseEvent event) {
        events.add(event.getEventType());
        if (event.getmObject() != null) events.add(event.getmObject());
    }

    public void onEvent(UpdateEvent event) {
        // The prefix keeps update events apart from BaseEvent types of the same name.
        events.add("update " + event.getEventType());
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Saved as the band's address before any frame arrives.
        SPUtils.putString(context, "DEVICE_ADDRESS", MAC);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without unregistering, the finished test would keep receiving events posted by later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    private void band(int... frame) {
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) bytes[i] = (byte) frame[i];
        // Byte 2 is always overwritten with the length after the first three bytes, so callers may
        // pass any value there; an 8-byte frame gets 5.
        bytes[2] = (byte) (bytes.length - 3);
        Intent intent = new Intent("com.tormeria.smartband.BROADCAST_DATA_AVAILABLE");
        intent.putExtra("com.tormeria.smartband.EXTRA_DATA", bytes);
        context.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, and idling it runs the receiver before the
        // caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds so results equal stored times exactly; Calendar
        // months are 0-based, hence month - 1.
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void versionReplySetsTheBandFactsAndStartsTheScreens() {
        band(0xAB, 0x00, 0x0F, 0xFF, 0x92, 0x80, 5, 4, 188, 0x03 | 0x40, 0x01, 0x00, 240, 0x01, 0x18, 40);

        assertEquals(188, AppApplication.band_type);
        // Exact float comparison: from the 5 and 4 in the frame, the parser must produce the same
        // float as the literal 5.04F.
        assertTrue(5.04F == AppApplication.bandVersion);
        assertTrue(AppApplication.isReceiveVersionInfo);
        assertTrue(AppApplication.isHanTianXia);
        // Read as a float and then cast, since the value is stored as a float and getInt would
        // throw ClassCastException.
        assertEquals(188, (int) SPUtils.getFloat(context, SPUtils.BAND_VERSION_TYPE, 0));
        assertTrue(5.04F == SPUtils.getFloat(context, SPUtils.BAND_VERSION, 0));
        assertEquals(0x80, SPUtils.getInt(context, SPUtils.BAND_VERSION_STATUS, 0));
        assertTrue(SPUtils.getBoolean(context, "hastiwen", false));
        assertTrue(SPUtils.getBoolean(context, "haslianxutiwen", false));
        assertTrue(SPUtils.getBoolean(context, "wu_xueyang", false));
        assertFalse(SPUtils.getBoolean(context, "wu_xinlv", false));
        assertEquals(240, SPUtils.getInt(context, "screen_width", 0));
        // The 280 height matches 0x01, 0x18 read high byte first.
        assertEquals(280, SPUtils.getInt(context, "screen_height", 0));
        assertEquals(40, SPUtils.getInt(context, "message_length", 0));
        assertTrue(events.contains(BaseEvent.EventType.BAND_VERSION_GOT));
        assertTrue(events.contains("update BAND_VERSION_GOT"));
        assertTrue(events.contains(BaseEvent.EventType.TIWEN_AND_MIANYI));
    }

    @Test
    public void versionReadsTheSameOnAPhoneWhoseDigitsAreNotAscii() {
        // Reset first, because the static field may still hold 5.04 from another test, which would
        // let the assertion pass without any parsing.
        AppApplication.bandVersion = 0;
        Locale phone = Locale.getDefault();
        // Arabic formatting uses non-ASCII digits, so any locale-dependent number formatting in
        // the parser would change the result.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            band(0xAB, 0x00, 0x0F, 0xFF, 0x92, 0x80, 5, 4, 188, 0x03 | 0x40, 0x01, 0x00, 240, 0x01, 0x18, 40);
        } finally {
            // Restored in finally so later tests run in the phone's locale even if the broadcast
            // throws.
            Locale.setDefault(phone);
        }
        assertTrue(5.04F == AppApplication.bandVersion);
    }

    @Test
    public void batteryReply() {
        band(0xAB, 0x00, 0x05, 0xFF, 0x91, 0x80, 0x01, 63);

        assertEquals(63, AppApplication.batteryPercent);
        assertTrue(events.contains("update BAND_BATTERY"));
    }

    @Test
    public void historyBecomesRowsTheQueriesFindOnceEachAndBothSyncsEndInTheFirmwareCheck() {
        band(0xAB, 0x00, 0x0B, 0xFF, 0x51, 0x11, 24, 3, 5, 9, 30, 72);
        // The repeat must not add a second heart-rate row, as the size check below proves.
        band(0xAB, 0x00, 0x0B, 0xFF, 0x51, 0x11, 24, 3, 5, 9, 30, 72); // sent again by an overlapping sync
        band(0xAB, 0x00, 0x0C, 0xFF, 0x51, 0x14, 24, 3, 5, 9, 30, 121, 79);
        band(0xAB, 0x00, 0x10, 0xFF, 0x51, 0x20, 24, 3, 5, 10, 0, 0x00, 0x04, 0xB0, 0x00, 0x00, 0x30);
        band(0xAB, 0x00, 0x0C, 0xFF, 0x51, 0x15, 24, 3, 5, 9, 30, 36, 6);
        band(0xAB, 0x00, 0x03, 0xFF, 0x51, 0xEE);
        // Ending only the first history sync must not post the combined end event yet.
        assertFalse(events.contains(BaseEvent.EventType.BLE_0X51_0X52));
        band(0xAB, 0x00, 0x0D, 0xFF, 0x52, 0x02, 24, 3, 5, 1, 10, 0x00, 45);
        band(0xAB, 0x00, 0x03, 0xFF, 0x52, 0xEE);

        String t = String.valueOf(at(2024, 3, 5, 9, 30));
        List<DBModel> hr = DataSupport.where("macAddress = ? and type = 1 and timeInMillis = ? and heartRate != 0", MAC, t).find(DBModel.class);
        // One row, even though the frame arrived twice.
        assertEquals(1, hr.size());
        assertEquals(72, hr.get(0).getHeartRate());
        List<DBModel> bp = DataSupport.where("macAddress = ? and type = 1 and bloodPressure_high != 0", MAC).find(DBModel.class);
        assertEquals(79, bp.get(0).getBloodPressure_low());
        List<DBModel> steps = DataSupport.where("macAddress = ? and type = 1 and stepCount != 0", MAC).find(DBModel.class);
        // 1200 comes from 0x04, 0xB0 and 48 from 0x30 in the step frame.
        assertEquals(1200, steps.get(0).getStepCount());
        assertEquals(48, steps.get(0).getCalory());
        assertTrue(36.6f == DataSupport.findLast(BodyTempBean.class).getBodyTemp());
        SleepModel sleep = DataSupport.where("bandAddress = ? and sleep_id = 2", MAC).find(SleepModel.class).get(0);
        assertEquals(45, sleep.getSleep_time());
        // A start of 01:10 plus 45 minutes gives the asserted 01:55 end.
        assertEquals(at(2024, 3, 5, 1, 55), (long) sleep.getEntTimeInMillis());
        assertTrue(events.contains(BaseEvent.EventType.SYNCING_DATA));
        assertTrue(events.contains(BaseEvent.EventType.DB_CHANGE));
        assertTrue(events.contains(BaseEvent.EventType.BLE_0X51_0X52));
    }

    @Test
    public void todaysTotalsAreOneRowInMinutesAsTheHomeSleepCardReadsThem() {
        band(0xAB, 0x00, 0x10, 0xFF, 0x51, 0x08, 0x00, 0x09, 0xC4, 0x00, 0x00, 0x64, 5, 32, 3, 28, 0);
        band(0xAB, 0x00, 0x10, 0xFF, 0x51, 0x08, 0x00, 0x1F, 0x40, 0x00, 0x01, 0x40, 5, 32, 3, 28, 0);

        // TireActivity reads findFirst, the home screen findLast: both get the newest totals
        StepAndSleepModel totals = DataSupport.findFirst(StepAndSleepModel.class);
        // One row proves the second totals frame replaced the first, whose 0x09C4 = 2500 steps are
        // gone.
        assertEquals(1, DataSupport.count(StepAndSleepModel.class));
        // 8000 is 0x1F40 and 320 is 0x0140.
        assertEquals(8000, totals.getStepCount());
        assertEquals(320, totals.getCalory());
        assertTrue(events.contains(BaseEvent.EventType.STEP_AND_SLEEP_CHANGE));
        HomeSleepView card = new HomeSleepView(context);
        card.setDBmodelToView(DataSupport.findLast(StepAndSleepModel.class), null);
        // The card's 09 h 00 is 540 minutes, the same total the night test reaches from 332 light
        // and 208 deep minutes.
        assertEquals(context.getString(R.string.sleep_total_time, "09", "00"),
                ((TextView) card.findViewById(R.id.home_sleep_proj_value)).getText().toString());
    }

    @Test
    public void hourlyStepCountsAreStoredAsTheDaysRunningTotal() {
        band(0xAB, 0x00, 0x10, 0xFF, 0x51, 0x20, 24, 3, 5, 10, 0, 0x00, 0x04, 0xB0, 0x00, 0x00, 0x30);
        band(0xAB, 0x00, 0x10, 0xFF, 0x51, 0x20, 24, 3, 5, 11, 0, 0x00, 0x03, 0x20, 0x00, 0x00, 0x20);
        band(0xAB, 0x00, 0x10, 0xFF, 0x51, 0x20, 24, 3, 6, 9, 0, 0x00, 0x01, 0xF4, 0x00, 0x00, 0x14);

        // Set to the frames' device before the day queries.
        AppApplication.MacAddress = MAC;
        List<DBModel> day = DataUtilsManager.getDateOnDay(at(2024, 3, 5, 0, 0), "stepCount", 0);
        // Running total for the 5th: 1200 at 10:00 plus 800 (0x0320) at 11:00 is 2000, and the
        // calories are 48 + 32 = 80.
        assertEquals(2000, day.get(day.size() - 1).getStepCount());
        assertEquals(80, day.get(day.size() - 1).getCalory());
        // The 6th starts again from its own 500 (0x01F4).
        assertEquals(500, DataUtilsManager.getDateOnDay(at(2024, 3, 6, 0, 0), "stepCount", 0).get(0).getStepCount());
    }

    @Test
    public void aNightOfLightAndDeepRecordsReadsAsOneNightInBothSleepSets() {
        // light 22:00 100 min, deep 23:40 60, light 00:40 200, deep 04:00 148, light 06:28 32: up at 07:00
        int[][] night = {{1, 4, 22, 0, 100}, {2, 4, 23, 40, 60}, {1, 5, 0, 40, 200}, {2, 5, 4, 0, 148}, {1, 5, 6, 28, 32}};
        for (int sync = 0; sync < 2; sync++) { // an overlapping sync sends them again
            // The duration is split into high and low bytes, so 200 becomes 0, 200; the length
            // byte 0 is filled in by band.
            for (int[] r : night) band(0xAB, 0x00, 0, 0xFF, 0x52, r[0], 24, 3, r[1], r[2], r[3], r[4] >> 8, r[4] & 0xff);
        }

        long light = 0, deep = 0, wakeups = 0;
        List<SleepChartModel> chart = DataUtilsManager.handleSleepData(DataUtilsManager.getSleepDate(MAC));
        for (SleepChartModel m : chart) {
            // Any chart entry that is neither type 1 nor type 2 is counted in wakeups.
            if (m.getType() == 1) light += m.getDuration();
            else if (m.getType() == 2) deep += m.getDuration();
            else wakeups++;
        }
        assertEquals(at(2024, 3, 4, 22, 0), chart.get(0).getStartTime());
        // Light is 100 + 200 + 32 = 332 and deep is 60 + 148 = 208, each counted once despite the
        // repeated sync.
        assertEquals(332, light);
        assertEquals(208, deep);
        // Each record starts where the last one ends (22:00 + 100 min = 23:40, and so on to
        // 07:00), so no other entries are expected.
        assertEquals(0, wakeups);
        // the older set files the night under the morning it ends
        AppApplication.MacAddress = MAC;
        List<DBModel> day = DataUtilsManager.getDateOnDay(at(2024, 3, 5, 0, 0), "sleep_time", 0);
        assertEquals(1, day.size());
        // This set stores milliseconds: 332 minutes * 60000.
        assertEquals(332 * 60000L, day.get(0).getShallow_sleep_time());
        assertEquals(208 * 60000L, day.get(0).getDeep_sleep_time());
    }

    @Test
    public void liveMeasurementsReachTheirScreensAndTheDatabase() {
        band(0xAB, 0x00, 0x04, 0xFF, 0x31, 0x0A, 77);
        band(0xAB, 0x00, 0x05, 0xFF, 0x31, 0x21, 118, 76);
        band(0xAB, 0x00, 0x09, 0xFF, 0x32, 0x80, 70, 98, 120, 80, 45, 2);

        // The payload follows its type in events, hence indexOf + 1.
        HRModel hr = (HRModel) events.get(events.indexOf(BaseEvent.EventType.HR_CHANGE) + 1);
        assertEquals(77, hr.getHeartRate());
        BPModel bp = (BPModel) events.get(events.indexOf(BaseEvent.EventType.BP_CHANGE) + 1);
        assertEquals(76, bp.getBloodPressure_low());
        assertTrue(events.contains(BaseEvent.EventType.ONE_KEY_MEASURE));
        DBModel oneKey = DataSupport.where("macAddress = ? and type = 1 and bloodOxygen != 0", MAC).find(DBModel.class).get(0);
        assertEquals(70, oneKey.getHeartRate());
        assertEquals(2, oneKey.getTiredType());
        // Each live reading (heart rate, pressure and one-key) is stored as exactly one row.
        assertEquals(3, DataSupport.where("macAddress = ? and type = 1", MAC).find(DBModel.class).size());
    }

    @Test
    public void temperatureReadingIsStoredUnlessInvalid() {
        band(0xAB, 0x00, 0x05, 0xFF, 0x86, 0x80, 255, 255);
        // 255, 255 is rejected, so no row is written.
        assertTrue(DataSupport.findAll(BodyTempBean.class).isEmpty());

        band(0xAB, 0x00, 0x05, 0xFF, 0x86, 0x80, 36, 8);
        // 36, 8 gives exactly 36.8 as a float.
        assertTrue(36.8f == DataSupport.findLast(BodyTempBean.class).getBodyTemp());
        assertTrue(events.contains(BaseEvent.EventType.BODY_TEMP_FINISHED));
    }
}
