/*
 * Robolectric tests that open StepActivity and SleepActivity directly and read the fragment each
 * one places in its content container. setUp makes the band address current and runs AsyncTask
 * work inline. The step tests save a DBModel row and check the day fragment's count, calories and
 * target progress, both after a round trip through PersonalTargetActivity and after a simulated
 * restart that must read the saved target. The sleep test checks that BAND_VERSION_STATUS 192
 * chooses one set of day and week fragments and any other value chooses the old set.
 */
package com.tormeria.smartband.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.ui.fragment.sleep.SleepDayFragment;
import com.tormeria.smartband.ui.fragment.sleep.SleepWeekFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepDayFragment;
import com.tormeria.smartband.ui.fragment.sleep.oldSleep.OldSleepWeekFragment;
import com.tormeria.smartband.ui.user.PersonalTargetActivity;
import com.tormeria.smartband.utils.DateUtils;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.Date;

/** The step and sleep screens as the home cards open them. */
@RunWith(RobolectricTestRunner.class)
public class StepSleepScreensTest {
    /**
     * Rows are saved with this address and it is also made the current band, so the saved rows
     * belong to the band the screens show.
     */
    private static final String BAND = "AA:BB:CC:DD:EE:01";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppApplication.MacAddress = BAND;
        SPUtils.putString(context, "DEVICE_ADDRESS", BAND);
        // AsyncTask work now runs on the calling thread, so data loads finish before the looper
        // idles and the assertions read views.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // The explicit intent gives the activity a component, as a real launch would.
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Fragment shown(FragmentActivity a, int container) {
        // Idling first commits any pending fragment transaction, so findFragmentById returns the
        // fragment now on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void stepDayShowsTodaysCountAgainstTheTargetSetFromIt() {
        Calendar c = Calendar.getInstance();
        // 00:30 today keeps the row inside today whatever time the test runs.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 30);
        DBModel model = new DBModel();
        model.setMacAddress(BAND);
        model.setType(1);
        model.setTimeInMillis(c.getTimeInMillis());
        model.setStepCount(6000);
        model.setCalory(240);
        model.save();
        // With 6000 steps against a target of 8000, the bar should read 6000 / 8000 = 75.
        AppApplication.TARGET_STEP_COUNT = 8000;

        StepActivity a = open(StepActivity.class);
        Fragment day = shown(a, R.id.step_content);
        assertEquals("6000", ((TextView) day.getView().findViewById(R.id.walk_count)).getText().toString());
        assertEquals("240", ((TextView) day.getView().findViewById(R.id.cal_value)).getText().toString());
        ProgressBar progress = day.getView().findViewById(R.id.pb_target_complete);
        assertEquals(75, progress.getProgress());

        day.getView().findViewById(R.id.iv_record).performClick();
        // The intent is taken as a start-for-result, so the same intent can carry the result back
        // through receiveResult below.
        Intent target = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PersonalTargetActivity.class.getName(), target.getComponent().getClassName());
        // The new target is stored before the target screen is built; against it the same 6000
        // steps give 6000 / 12000 = 50.
        SPUtils.putString(context, SPUtils.TARGET_STEP_COUNT_STRING, "12000");
        PersonalTargetActivity p = Robolectric.buildActivity(PersonalTargetActivity.class, target).setup().get();
        p.findViewById(R.id.right_click).performClick();
        // The result reaches StepActivity's onActivityResult, and the 50 below holds only if the
        // progress is worked out again from the new target.
        shadowOf(a).receiveResult(target, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, progress.getProgress());
    }

    @Test
    public void afterARestartTheStepDayMeasuresAgainstTheSavedTarget() {
        SPUtils.putString(context, SPUtils.TARGET_STEP_COUNT_STRING, "12000"); // as the target screen saved it
        // A zero target and a fresh call to onCreate stand for process start; the 50 below holds
        // only if startup reads the saved 12000.
        AppApplication.TARGET_STEP_COUNT = 0; // a new process
        ((AppApplication) context).onCreate();
        DBModel model = new DBModel();
        model.setMacAddress(BAND);
        model.setType(1);
        // Noon of today, so the row falls within the day the screen shows.
        model.setTimeInMillis(DateUtils.getStartTimeStampOfDay(new Date()) + 12 * 3600_000L);
        model.setStepCount(6000);
        model.save();

        Fragment day = shown(open(StepActivity.class), R.id.step_content);
        assertEquals(50, ((ProgressBar) day.getView().findViewById(R.id.pb_target_complete)).getProgress());
    }

    @Test
    public void bandStatus192PicksTheNewSleepSetAnyOtherTheOldOne() {
        // The status is stored before the activity opens, because the fragments are chosen for
        // that screen.
        SPUtils.putInt(context, SPUtils.BAND_VERSION_STATUS, 192);
        SleepActivity fresh = open(SleepActivity.class);
        assertTrue(shown(fresh, R.id.sleep_content) instanceof SleepDayFragment);
        fresh.findViewById(R.id.tv_week).performClick();
        assertTrue(shown(fresh, R.id.sleep_content) instanceof SleepWeekFragment);

        // A new SleepActivity is opened after the status changes, so the choice is made again, not
        // carried over from the first screen.
        SPUtils.putInt(context, SPUtils.BAND_VERSION_STATUS, 0);
        SleepActivity old = open(SleepActivity.class);
        assertTrue(shown(old, R.id.sleep_content) instanceof OldSleepDayFragment);
        old.findViewById(R.id.tv_week).performClick();
        assertTrue(shown(old, R.id.sleep_content) instanceof OldSleepWeekFragment);
    }
}
