/*
 * Robolectric tests that drive the alarm list, the alarm setting screen and the custom-days screen
 * by touches and clicks. They then read the stored AlertModel rows through LitePal's DataSupport
 * and the byte frames broadcast for the band. Before each test, CommandManager's static context is
 * pointed at the application, so its broadcasts are recorded and frames() can read their payloads
 * in the order they were sent. The tests cover adding an alarm, editing one with custom days,
 * editing after an identifier is reused, and the eight-alarm limit together with the list's on/off
 * switch.
 */
package com.tormeria.smartband.ui.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.AlertModel;
import com.tormeria.smartband.pickerview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Alarm clocks: the list adds and edits through ClockSettingActivity (custom days through
 * CustomActivity), each saved alarm goes to the band as a setAlertClock frame with its repeat byte.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {
    /**
     * Only broadcasts with this action are taken as frames for the band.
     */
    private static final String SEND = "com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The private static field is set by reflection, with a null target because it is static,
        // so CommandManager sends its broadcasts through the test application.
        Field context = CommandManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    private List<byte[]> frames() {
        List<byte[]> frames = new ArrayList<>();
        // getBroadcastIntents lists every broadcast since the test began, in order, so
        // frames().get(0) is the first frame sent.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (SEND.equals(i.getAction())) {
                frames.add(i.getByteArrayExtra("com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE"));
            }
        }
        return frames;
    }

    private static byte[] alarmFrame(int id, int on, int hour, int minute, int repeat) {
        // A frame holds 0xab, 0, then a length of 8 that counts the eight bytes after it: 0xff,
        // 0x73, 0x80, id, on, hour, minute, repeat. For example, alarmFrame(1, 1, 8, 0, 65) gives
        // ab 00 08 ff 73 80 01 01 08 00 41.
        return new byte[]{(byte) 0xab, 0, 8, (byte) 0xff, 0x73, (byte) 0x80, (byte) id, (byte) on,
                (byte) hour, (byte) minute, (byte) repeat};
    }

    /** Drags the wheel up by rows and lets go. */
    private static void turn(LoopView wheel, int rows) {
        // A wheel of zero height would give a zero drag and move no rows.
        assertTrue(wheel.getHeight() > 0);
        // Each row is taken as a fifth of the wheel's height, and the minus sign drags upward; for
        // a 500-pixel wheel and 7 rows, dy is -700.
        float dy = -rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time and are 20 ms apart, so the wheel sees a single
        // drag followed by a release.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife ignores a second tap until it has). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(Activity screen) {
        // The search is limited to the top bar, so this bar's right_click is the view that gets
        // tapped.
        screen.findViewById(R.id.common_top_bar).findViewById(com.calsalio.comres.R.id.right_click).performClick();
    }

    /**
     * The helper fixes the minute at 0 and the status at on, and saves at once, so the order of
     * calls is the order of the rows.
     */
    private static AlertModel alarm(int identifier, int hour, int repeat) {
        AlertModel m = new AlertModel();
        m.setIdentifier(identifier);
        m.setHour(hour);
        m.setMinute(0);
        m.setRepeat(repeat);
        m.setStatus(true);
        m.save();
        return m;
    }

    @Test
    public void addedAlarmIsStoredAndSentWithItsRepeatByte() {
        ClockAlertActivity list = Robolectric.buildActivity(ClockAlertActivity.class).setup().get();
        list.findViewById(R.id.iv_add_clock).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ClockSettingActivity.class.getName(), next.getComponent().getClassName());

        ClockSettingActivity setting = Robolectric.buildActivity(ClockSettingActivity.class, next).setup().get();
        // The turned rows must end as hour 7 and minute 30, as the stored row and the frame below
        // show.
        turn(setting.findViewById(R.id.hours), 7);
        turn(setting.findViewById(R.id.mins), 30);
        // Every day sets repeat to 127, binary 1111111, seven bits set.
        click(setting.findViewById(R.id.ir_every));
        save(setting);

        AlertModel stored = DataSupport.findFirst(AlertModel.class);
        assertEquals(7, stored.getHour());
        assertEquals(127, stored.getRepeat());
        assertArrayEquals(alarmFrame(0, 1, 7, 30, 127), frames().get(0));
        // A successful save also closes the setting screen.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void editedAlarmTakesCustomDaysAndIsResent() {
        // Repeat 128 sets only the high bit, and the edit below must replace it, not add to it.
        alarm(0, 6, 31);
        alarm(1, 8, 128);
        ClockAlertActivity list = Robolectric.buildActivity(ClockAlertActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_clock);
        // Position 1 is the second row saved, the alarm with identifier 1.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        ClockSettingActivity setting = Robolectric.buildActivity(ClockSettingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        click(setting.findViewById(R.id.il_custom));
        // The days screen is started for a result, so its choice returns to the setting screen
        // through receiveResult.
        Intent daysIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        CustomActivity days = Robolectric.buildActivity(CustomActivity.class, daysIntent).setup().get();
        click(days.findViewById(R.id.ir_monday));
        click(days.findViewById(R.id.ir_sunday));
        click(days.findViewById(R.id.iv_back));
        // The result code and intent that CustomActivity set when going back are passed on
        // unchanged.
        shadowOf(setting).receiveResult(daysIntent, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        save(setting);

        List<AlertModel> all = DataSupport.findAll(AlertModel.class);
        assertEquals(2, all.size());
        assertEquals(31, all.get(0).getRepeat());
        // 65 = 64 + 1, two bits for the two tapped days, while the untouched alarm keeps 31.
        assertEquals(65, all.get(1).getRepeat());
        assertTrue(all.get(1).isMondayWarnOn() && all.get(1).isSundayWarnOn());
        assertArrayEquals(alarmFrame(1, 1, 8, 0, 65), frames().get(0));
    }

    @Test
    public void anEditChangesTheAlarmAddedAfterTheLastOneWasDeleted() {
        alarm(0, 6, 31);
        alarm(1, 7, 31);
        // Only the row with identifier 1 is deleted, which leaves a gap for the next alarm to
        // fill.
        DataSupport.deleteAll(AlertModel.class, "identifier = ?", "1");
        alarm(1, 8, 128); // the next alarm takes identifier 1 again, in a new row
        ClockAlertActivity list = Robolectric.buildActivity(ClockAlertActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_clock);
        // Position 1 is now the newer row with hour 8.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        ClockSettingActivity setting = Robolectric.buildActivity(ClockSettingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        click(setting.findViewById(R.id.ir_every));
        save(setting);

        // Index 1 is the newer row, and its repeat must now be every day.
        assertEquals(127, DataSupport.findAll(AlertModel.class).get(1).getRepeat());
        assertArrayEquals(alarmFrame(1, 1, 8, 0, 127), frames().get(0));
    }

    @Test
    public void aNinthAlarmIsRefusedAndTheListSwitchTurnsOneOff() {
        // Eight alarms with identifiers 0 to 7, each at hour i and repeating every day, fill the
        // list.
        for (int i = 0; i < 8; i++) {
            alarm(i, i, 127);
        }
        ClockAlertActivity list = Robolectric.buildActivity(ClockAlertActivity.class).setup().get();
        // The text add button should open the same setting screen as the icon.
        list.findViewById(R.id.tv_add_clock).performClick();
        ClockSettingActivity setting = Robolectric.buildActivity(ClockSettingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Saving a ninth alarm should store nothing, show a dialog and send no frame.
        save(setting);
        assertEquals(8, DataSupport.count(AlertModel.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, frames().size());

        ListView rows = list.findViewById(R.id.lv_clock);
        // getView(2) builds the row for the third alarm (identifier 2, hour 2); tapping its switch
        // should send that alarm with the on byte 0 and store its status as off.
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.status).performClick();
        assertArrayEquals(alarmFrame(2, 0, 2, 0, 127), frames().get(0));
        assertEquals(false, DataSupport.findAll(AlertModel.class).get(2).isStatus());
    }
}
