/*
 * Exercises the app's LitePal/DataSupport persistence under Robolectric. Band packets pushed
 * through LocalDataSaver.onReceive must turn into DBModel rows, and the queries, saves, updates
 * and deletes the screens issue are replayed directly against the models. setUp binds LitePal to
 * the application before each test. saveHeartRate is the shared helper that stores a type-1
 * DBModel row and asserts that the save succeeded. userProfileIsSavedOnceThenUpdatedInPlace first
 * asserts an empty UserModel table, so no rows may carry over from other tests.
 */
package com.tormeria.smartband.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.tormeria.smartband.bean.BodyTempBean;
import com.tormeria.smartband.bean.MacAddressBean;
import com.tormeria.smartband.chignon.BroadcastData;
import com.tormeria.smartband.chignon.DataPacket;
import com.tormeria.smartband.manager.LocalDataSaver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The stored models as the app's screens and the band path write and query them (LitePal stand-in
 * over SQLite, tables from assets/litepal.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class LitePalStoreTest {

    /**
     * Address written to macAddress; the queries filter on it, and the rows saved under "other"
     * check that this filter excludes them.
     */
    private static final String BAND = "AA:BB:CC:DD:EE:FF";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // LitePal needs a Context before any DataSupport call, and Robolectric supplies a fresh
        // application for each test, so this runs in every setUp.
        LitePal.initialize(context);
    }

    @Test
    public void bandStepPacketIsStoredByLocalDataSaver() {
        // Sized for the 13 bytes added below, the same way receive() sizes its packet from
        // bytes.length.
        DataPacket packet = new DataPacket(2, 13);
        // count bytes of 0x80 and above are unsigned: 0x10c8 steps, 0xc8 calories
        for (int b : new int[]{0x51, 0x08, 0x00, 0x10, 0xC8, 0x00, 0x00, 0xC8, 1, 30, 2, 0, 3}) {
            // Values of 0x80 and above become negative Java bytes here, so the stored 0x10C8 and
            // 200 show that the saver read them as unsigned.
            packet.add((byte) b);
        }
        Intent intent = new Intent();
        // The saver takes its packet from the "command" extra, so the BroadcastData must go under
        // this key.
        intent.putExtra("command", new BroadcastData(2, packet));

        // Called directly rather than broadcast, so the rows are already written when the next
        // line queries them.
        new LocalDataSaver().onReceive(context, intent);

        // Filtering on stepCount != 0 keeps only the row this packet produced.
        List<DBModel> rows = DataSupport.where("stepCount != 0").find(DBModel.class);
        assertEquals(1, rows.size());
        DBModel row = rows.get(0);
        assertEquals(0x10C8, row.getStepCount());
        // 200 is 0xC8, the calorie byte, read unsigned.
        assertEquals(200, row.getCalory());
        // 5400 seconds is 1 h 30 min, matching the bytes 1 and 30; 7200 likewise matches the bytes
        // 2 and 0, and the 3 that follows becomes the wake-up count.
        assertEquals(5400, row.getShallow_sleep_time());
        assertEquals(7200, row.getDeep_sleep_time());
        assertEquals(3, row.getWakeup_times());
        // The test never sets the timestamp, so a positive value means the saver stamped the row
        // itself.
        assertTrue(row.getTimeInMillis() > 0);
    }

    /**
     * Wraps the given bytes in a packet and feeds it through the saver the same way the step test
     * does.
     */
    private void receive(int... bytes) {
        DataPacket packet = new DataPacket(2, bytes.length);
        for (int b : bytes) {
            packet.add((byte) b);
        }
        Intent intent = new Intent();
        intent.putExtra("command", new BroadcastData(2, packet));
        new LocalDataSaver().onReceive(context, intent);
    }

    @Test
    public void bandHeartRateAndBloodPressureAbove127AreStoredAsRead() {
        // 150 is negative as a Java byte; reading back 150 shows the heart-rate byte was taken as
        // unsigned.
        receive(0x51, 0x11, 0, 0, 0, 0, 0, 150);
        receive(0x51, 0x14, 0, 0, 0, 0, 0, 140, 90);

        assertEquals(150, DataSupport.where("heartRate != 0").find(DBModel.class).get(0).getHeartRate());
        // Both pressure bytes, 140 and 90, are above 127 and must come back unchanged.
        DBModel pressure = DataSupport.where("bloodPressure_high != 0").find(DBModel.class).get(0);
        assertEquals(140, pressure.getBloodPressure_high());
        assertEquals(90, pressure.getBloodPressure_low());
    }

    @Test
    public void timeWindowQueriesCompareNumbersAndOrderAsAsked() {
        // 9_999 and 100_000 differ in digit count: compared as text, "100000" < "20000".
        saveHeartRate(BAND, 9_999L, 60);
        // The 9_999 row lies below the 10_000 bound and the 200_000 row has heartRate 0, so only
        // the 20_000 and 100_000 rows match; the "other" row lies inside the window but has a
        // different address.
        saveHeartRate(BAND, 20_000L, 70);
        saveHeartRate(BAND, 100_000L, 80);
        saveHeartRate(BAND, 200_000L, 0);
        saveHeartRate("other", 50_000L, 90);

        // HomeFragment's query for today's heart rates.
        List<DBModel> rows = DataSupport.where("macAddress = ? and timeInMillis between ? and ? and heartRate != 0",
                BAND, String.valueOf(10_000L), String.valueOf(300_000L)).order("timeInMillis desc").find(DBModel.class);
        assertEquals(2, rows.size());
        // Numeric descending order puts 100_000 (heart rate 80) before 20_000 (heart rate 70).
        assertEquals(80, rows.get(0).getHeartRate());
        assertEquals(70, rows.get(1).getHeartRate());

        // HomeFragment's sync mark: only the selected column is filled, newest first.
        List<DBModel> marks = DataSupport.select("timeInMillis").where("macAddress = ? and type=?", BAND, "1")
                .order("timeInMillis desc").find(DBModel.class);
        // All four type-1 rows for BAND count here, the heartRate 0 row included, while the
        // "other" row does not.
        assertEquals(4, marks.size());
        assertEquals(200_000L, (long) marks.get(0).getTimeInMillis());
        // Only timeInMillis was selected, so columns left out come back null.
        assertNull(marks.get(0).getMacAddress());
        // marks.get(1) is the 100_000 row, stored with 80; reading 0 shows that unselected int
        // columns are not loaded.
        assertEquals(0, marks.get(1).getHeartRate());
    }

    @Test
    public void userProfileIsSavedOnceThenUpdatedInPlace() {
        // MainActivity / DeviceListActivity seed the profile when the table is empty.
        assertEquals(0, DataSupport.count(UserModel.class));
        UserModel seed = new UserModel();
        seed.setBirthday("1990-01-01");
        seed.setWeight("70");
        seed.setFall_sleep("21:00");
        // Creates row id 1, which the update below targets.
        assertTrue(seed.save());

        // UserInfoActivity edits a copy and writes it to row 1; fields it leaves unset keep their value.
        UserModel edit = new UserModel();
        edit.setWeight("82");
        // update(1) writes only the fields set on this object to row id 1 and returns the number
        // of rows changed.
        assertEquals(1, edit.update(1));

        UserModel stored = UserModel.find(UserModel.class, 1);
        assertEquals(1, DataSupport.count(UserModel.class));
        assertEquals("82", stored.getWeight());
        // The birthday was never set on the edit object, so the stored value survives the update.
        assertEquals("1990-01-01", stored.getBirthday());
        assertEquals("21:00", DataSupport.findFirst(UserModel.class).getFall_sleep());
        // The update changed the existing row and added none, so there is no id 2.
        assertNull(UserModel.find(UserModel.class, 2));
    }

    @Test
    public void alarmsAreUpdatedByTheColumnsClockSettingWrites() {
        // Two alarms, saved as ids 1 and 2, with identifiers 0 and 1.
        for (int i = 0; i < 2; i++) {
            AlertModel alarm = new AlertModel();
            alarm.setIdentifier(i);
            alarm.setHour(7 + i);
            alarm.setStatus(true);
            assertTrue(alarm.save());
        }
        // findLast returns the most recently saved row, whose identifier is 1.
        assertEquals(1, DataSupport.findLast(AlertModel.class).getIdentifier());

        ContentValues values = new ContentValues();
        values.put("hour", 6);
        values.put("minute", 45);
        values.put("mode", "custom");
        values.put("status", false);
        values.put("repeat", 65);
        values.put("isMondayWarnOn", true);
        values.put("isSundayWarnOn", true);
        // 1 + 1 is id 2, the second alarm; the return value is the number of rows changed.
        assertEquals(1, DataSupport.update(AlertModel.class, values, 1 + 1));

        // Index 1 is expected to be the id-2 row that was just updated.
        AlertModel second = DataSupport.findAll(AlertModel.class).get(1);
        assertEquals(6, second.hour);
        assertEquals(45, second.minute);
        assertEquals(65, second.repeat);
        assertEquals("custom", second.getMode());
        assertFalse(second.isStatus());
        assertTrue(second.isMondayWarnOn());
        assertTrue(second.isSundayWarnOn());
        // Friday was not among the updated values, so it keeps its default of false.
        assertFalse(second.isFridayWarnOn());

        // AlertAdapter toggles a loaded alarm and saves it: the same row changes.
        second.setStatus(true);
        // Saving a model loaded from the table updates its row instead of inserting a new one, so
        // the count stays at 2.
        assertTrue(second.save());
        assertEquals(2, DataSupport.count(AlertModel.class));
        // findAll with an id loads just that row, which is how the toggled status is read back.
        assertTrue(DataSupport.findAll(AlertModel.class, 2).get(0).isStatus());
    }

    @Test
    public void clearingPhoneDataEmptiesTheSampleTablesButKeepsBands() {
        saveHeartRate(BAND, 1_000L, 60);
        StepAndSleepModel totals = new StepAndSleepModel();
        totals.setStepCount(500);
        totals.save();
        BodyTempBean temp = new BodyTempBean();
        temp.setBodyTemp(36.6f);
        temp.setTimeInMillis(1_000L);
        temp.save();
        MacAddressBean band = new MacAddressBean();
        band.setMacAddress(BAND);
        // MacAddressBean is not among the tables the clear below empties.
        band.save();

        // SettingActivity.clearCellPhoneData
        DataSupport.deleteAll(DBModel.class);
        DataSupport.deleteAll(StepAndSleepModel.class);
        DataSupport.deleteAll(TiredModel.class);
        DataSupport.deleteAll(SleepModel.class);
        DataSupport.deleteAll(SleepWeekModel.class);
        DataSupport.deleteAll(BodyTempBean.class);

        assertEquals(0, DataSupport.count(DBModel.class));
        // findLast returns null on an empty table.
        assertNull(DataSupport.findLast(StepAndSleepModel.class));
        assertNull(DataSupport.findLast(BodyTempBean.class));
        assertEquals(BAND, DataSupport.findAll(MacAddressBean.class).get(0).getMacAddress());
        // The conditional deleteAll returns the number of rows removed, here the one saved band.
        assertEquals(1, DataSupport.deleteAll(MacAddressBean.class, "MacAddress = ?", BAND));
    }

    /**
     * Every row is type 1 under the given address; the assertion fails the test as soon as a save
     * is rejected.
     */
    private static void saveHeartRate(String address, long time, int heartRate) {
        DBModel model = new DBModel();
        model.setMacAddress(address);
        model.setType(1);
        model.setTimeInMillis(time);
        model.setHeartRate(heartRate);
        assertTrue(model.save());
    }
}
