/*
 * Drives the smart-alert hub and the do-not-disturb and sedentary screens through their views,
 * using clicks and touch drags on the wheels. It then checks the saved preferences, the started
 * activities, the toasts and the frames broadcast for the band. Frames are read from the
 * application's recorded broadcasts, as in the alert-forwarding tests, so CommandManager is
 * pointed at this test's application before each test. The two wheels, hours and minutes, are
 * shared by the start and end times: what rt_start or rt_end picks is which value the next turn
 * changes.
 */
package com.tormeria.smartband.ui.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.pickerview.LoopView;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The smart-alert hub (call/SMS switches, links) and the do-not-disturb / sedentary windows sent
 * to the band.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartAlertTest {
    private static final String SEND = "com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // CommandManager's static context must be this application, or its frames go to a context
        // whose broadcasts frames() never sees.
        Field context = CommandManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    private List<byte[]> frames() {
        List<byte[]> frames = new ArrayList<>();
        // Broadcasts are returned in send order, so index 0 is the first frame of the test.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (SEND.equals(i.getAction())) {
                frames.add(i.getByteArrayExtra("com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE"));
            }
        }
        return frames;
    }

    private static void click(View view) {
        view.performClick();
        // Click handlers may post work to the main looper; idling makes their results visible
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the wheel up by rows (down for negative rows) and lets go. */
    private static void turn(LoopView wheel, int rows) {
        // A positive row count gives a negative dy, an upward drag, and each row is taken as a
        // fifth of the wheel's height. turn(hours, 22) from 0 ends on 22.
        float dy = -rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up are 20 ms apart at the same x, so the wheel sees a short vertical drag
        // with no fling and settles on a row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    @Test
    public void hubSwitchesCallAlertsAndOpensTheReminderScreens() {
        SmartAlertActivity hub = Robolectric.buildActivity(SmartAlertActivity.class).setup().get();
        // The call switch starts on, so one click turns it off. That is why the preference is read
        // with a default of true and must come back false.
        click(hub.findViewById(R.id.ir_incall_noti));
        assertFalse(SPUtils.getBoolean(app, SPUtils.IN_CALL_WARN_SWITCH, true));
        assertFalse(AppApplication.isIncallWarnOn);

        // These arrays run in step: the i-th row must open the i-th screen class.
        int[] rows = {R.id.il_clock_alarm, R.id.il_app_alarm, R.id.il_disturbance_model, R.id.il_sedentariness_alarm};
        Class<?>[] screens = {ClockAlertActivity.class, AppAlertActivity.class,
                DisturbanceModelOrSedentarinessActivity.class, DisturbanceModelOrSedentarinessActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(hub.findViewById(rows[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by that click.
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The last two rows open the same screen. The boolean extra tells them apart: true for
            // do-not-disturb (i == 2), false for sedentary (i == 3).
            if (i >= 2) {
                assertEquals(i == 2, next.getBooleanExtra("disturbanceModelOrSedentariness", false));
            }
        }
    }

    @Test
    public void doNotDisturbWindowOverMidnightGoesToTheBand() {
        Intent intent = new Intent(app, DisturbanceModelOrSedentarinessActivity.class)
                .putExtra("disturbanceModelOrSedentariness", true);
        DisturbanceModelOrSedentarinessActivity screen =
                Robolectric.buildActivity(DisturbanceModelOrSedentarinessActivity.class, intent).setup().get();
        LoopView hours = screen.findViewById(R.id.time_h);
        LoopView minutes = screen.findViewById(R.id.time_m);
        // The window is switched on before the times are picked.
        click(screen.findViewById(R.id.ir_noti_on));
        click(screen.findViewById(R.id.rt_start));
        turn(hours, 22);
        turn(minutes, 30);
        click(screen.findViewById(R.id.rt_end));
        // The end time is picked on the same wheels, which still show 22 and 30. Turning back 15
        // rows gives 7 and 15.
        turn(hours, -15);
        turn(minutes, -15);
        // The save button lives in the shared top bar, so it is found through the top bar view
        // with the other resource package's id.
        screen.findViewById(R.id.common_top_bar).findViewById(com.calsalio.comres.R.id.right_click).performClick();

        assertEquals("22:30", SPUtils.getString(app, "NoObstructStart", ""));
        // An end of 07:15 before a start of 22:30 is saved with the next-day prefix in front of
        // it.
        assertEquals(screen.getString(R.string.next_day) + "07:15", SPUtils.getString(app, "NoObstructEnd", ""));
        // After the head, the frame holds a 1 and then start hour, start minute, end hour, end
        // minute. Byte 2 is 8 because eight bytes follow it.
        assertArrayEquals(new byte[]{(byte) 0xab, 0, 8, (byte) 0xff, 0x76, (byte) 0x80, 1, 22, 30, 7, 15}, frames().get(0));
    }

    @Test
    public void sedentaryReminderGoesToTheBandWhenOnlyTheHourWheelTurns() {
        Intent intent = new Intent(app, DisturbanceModelOrSedentarinessActivity.class)
                .putExtra("disturbanceModelOrSedentariness", false);
        DisturbanceModelOrSedentarinessActivity screen =
                Robolectric.buildActivity(DisturbanceModelOrSedentarinessActivity.class, intent).setup().get();
        click(screen.findViewById(R.id.ir_noti_on));
        click(screen.findViewById(R.id.rt_start));
        // Only the hour wheel turns, so the minutes stay at 0: the start becomes 09:00.
        turn(screen.findViewById(R.id.time_h), 9);
        click(screen.findViewById(R.id.rt_end));
        // The wheel still shows 9, so nine more rows give an end of 18:00.
        turn(screen.findViewById(R.id.time_h), 9);
        screen.findViewById(R.id.common_top_bar).findViewById(com.calsalio.comres.R.id.right_click).performClick();

        // The sedentary frame differs from the do-not-disturb one in byte 4 (0x75 instead of
        // 0x76). The times are 9:00 to 18:00.
        assertArrayEquals(new byte[]{(byte) 0xab, 0, 8, (byte) 0xff, 0x75, (byte) 0x80, 1, 9, 0, 18, 0}, frames().get(0));
    }

    @Test
    public void anEndPickedBeforeAnyStartShowsAsPickedAndSavingWithoutTheStartOnlyWarns() {
        DisturbanceModelOrSedentarinessActivity screen = Robolectric.buildActivity(DisturbanceModelOrSedentarinessActivity.class,
                new Intent(app, DisturbanceModelOrSedentarinessActivity.class).putExtra("disturbanceModelOrSedentariness", true)).setup().get();
        click(screen.findViewById(R.id.ir_noti_on));
        // The end is picked before any start time has been set.
        click(screen.findViewById(R.id.rt_end));
        turn(screen.findViewById(R.id.time_h), 7);
        // The end label shows the picked time even though no start exists yet.
        assertEquals("07:00", ((TextView) screen.findViewById(R.id.tv_time_end)).getText().toString());

        screen.findViewById(R.id.common_top_bar).findViewById(com.calsalio.comres.R.id.right_click).performClick();
        // Saving with only an end time shows the warning toast and not the success toast.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.please_set_start_or_end_time)));
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.save_userinfo_success)));
        // Nothing is saved and no frame is sent, so the earlier steps must not have stored a
        // partial window.
        assertEquals("", SPUtils.getString(app, "NoObstructEnd", ""));
        assertTrue(frames().isEmpty());
    }
}
