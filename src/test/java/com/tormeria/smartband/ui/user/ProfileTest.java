/*
 * Robolectric tests of the profile screen and the step-target screen, driven through their views.
 * Each test sets values through rows, wheels or the date picker, taps the title bar's right_click
 * to save and idles the main looper. It then checks the LitePal UserModel, the SPUtils preferences
 * and the last user-info frame broadcast, which lastFrame finds. The first-time test passes the
 * profile's intent on to the target screen, whose save writes the profile. freshManager clears
 * CommandManager's static context before each test, and the test instance itself subscribes to
 * EventBus to collect events.
 */
package com.tormeria.smartband.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.pickerview.targetView.TargetView;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.widget.AbstractBaseDialog;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The profile is saved to UserModel and goes to the band as the 0x74 user-info frame.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void freshManager() {
        // the manager keeps the first context it is given; each test has a new application
        ReflectionHelpers.setStaticField(CommandManager.class, "mContext", null);
    }

    /**
     * Scans every broadcast in send order and keeps the last one with the send action whose byte 4
     * equals type, so the latest frame wins; returns null when none matches.
     */
    private static byte[] lastFrame(Application app, int type) {
        byte[] found = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (!"com.tormeria.smartband.ACTION_SEND_DATA_TO_BLE".equals(intent.getAction())) continue;
            // the frames carry the wearer's data: only this app may receive them
            assertEquals(app.getPackageName(), intent.getPackage());
            byte[] data = intent.getByteArrayExtra("com.tormeria.smartband.EXTRA_SEND_DATA_TO_BLE");
            // The length guard makes index 4 exist, and the mask compares the byte unsigned, so
            // 0x74 or any type up to 0xff matches.
            if (data != null && data.length > 4 && (data[4] & 0xff) == type) found = data;
        }
        return found;
    }

    @Test
    public void savedProfileGoesToTheBandAsTheUserInfoFrame() {
        Application app = RuntimeEnvironment.getApplication();
        // With sheshidu false the saved frame carries 1 at index 14; aFirstProfileIsSavedInCelsius
        // shows the other case, true and 0.
        SPUtils.putBoolean(app, "sheshidu", false);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        activity.findViewById(R.id.item_userinfo_weight).performClick();
        AbstractBaseDialog dialog = (AbstractBaseDialog) ShadowDialog.getLatestDialog();
        // The weight wheel maps index to weight minus 20, so index 45 is 65, which the saved model
        // and frame byte 9 both show.
        dialog.wheelViewSecond.setCurrentItem(65 - 20);
        dialog.findViewById(R.id.wheelview_save).performClick();

        activity.findViewById(com.calsalio.comres.R.id.right_click).performClick();
        // Saving finishes in posted work; idling runs it before the database and broadcasts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        UserModel saved = DataSupport.findFirst(UserModel.class);
        assertEquals("65", saved.getWeight());
        byte[] frame = lastFrame(app, 0x74);
        assertNotNull(frame);
        assertEquals(65, frame[9] & 0xff);
        assertEquals(1, frame[14]);
    }

    /**
     * Filled only while the test instance is registered on the bus.
     */
    private final List<BaseEvent> events = new ArrayList<>();

    /**
     * EventBus 2 finds subscriber methods named onEvent by reflection, so the name and public
     * access are required.
     */
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    @Test
    public void stepTargetIsSavedAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        try {
            // Set true beforehand so the test can show the save leaves it untouched.
            SPUtils.putBoolean(app, SPUtils.IS_OPEN_BLOOD_PRESSURE_REFERENCE, true);
            PersonalTargetActivity activity = Robolectric.buildActivity(PersonalTargetActivity.class).setup().get();
            TargetView wheel = activity.findViewById(R.id.loopview);
            assertEquals(4, wheel.getCurrentItem()); // 8000 by default
            // drag the wheel up by two rows
            float row = ReflectionHelpers.callInstanceMethod(wheel, "itemHeight");
            // Down at y 0, then move and up at minus two rows: the wheel moves from index 4 (8000)
            // to 6, that is 8000 + 2 × 1000 = 10000.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, -2 * row, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, -2 * row, 0));

            activity.findViewById(com.calsalio.comres.R.id.right_click).performClick();
            assertEquals("10000", SPUtils.getString(app, SPUtils.TARGET_STEP_COUNT_STRING, "8000"));
            assertEquals(10000, AppApplication.TARGET_STEP_COUNT);
            // opened without the profile's extras, the save keeps the blood pressure reference
            assertTrue(SPUtils.getBoolean(app, SPUtils.IS_OPEN_BLOOD_PRESSURE_REFERENCE, false));
            // Exactly one UPDATE_STEP event per save.
            assertEquals(1, events.size());
            assertEquals(BaseEvent.EventType.UPDATE_STEP, events.get(0).getEventType());
        } finally {
            // In finally so the process-wide default bus never keeps this instance after a failed
            // assertion.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void firstTimeSetupGoesFromProfileThroughTargetToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The SOURCE extra set to DeviceListActivity marks the first-time flow: saving the profile
        // opens the target screen and writes no UserModel yet.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra(UserInfoActivity.SOURCE, "DeviceListActivity")).setup().get();
        profile.findViewById(R.id.item_sex_woman).performClick();
        profile.findViewById(com.calsalio.comres.R.id.right_click).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PersonalTargetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, DataSupport.count(UserModel.class));

        // Built from the intent the profile started, so the target screen carries the profile's
        // extras; its save writes the model, sends the frame, marks the user info as set, opens
        // the main screen and finishes the profile.
        PersonalTargetActivity target = Robolectric.buildActivity(PersonalTargetActivity.class, next).setup().get();
        target.findViewById(com.calsalio.comres.R.id.right_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, DataSupport.count(UserModel.class));
        assertNotNull(lastFrame(app, 0x74));
        assertEquals(true, SPUtils.getBoolean(app, SPUtils.IS_USER_INFO_SET, false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(target).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, profile.isFinishing());
    }

    /** Taps the birthday row; the date picker it opens. */
    private static DatePickerDialog openPicker(UserInfoActivity activity) {
        activity.findViewById(R.id.item_userinfo_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is read from the latest dialog after idling, since it is shown through posted
        // work.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the date on the birthday picker; the age label. */
    private static TextView pickBirthday(UserInfoActivity activity, int year, int month, int day) {
        DatePickerDialog picker = openPicker(activity);
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The age label is child 3 of the row's first child group, so this follows the row
        // layout's order.
        return (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.item_userinfo_birthday)).getChildAt(0)).getChildAt(3);
    }

    @Test
    public void pickedBirthdayGivesTheAgeAndIsKeptAcrossVisits() {
        Application app = RuntimeEnvironment.getApplication();
        // Thirty years back and ten days ahead: the thirtieth birthday falls ten days after today,
        // so whole years counted give 29.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        birth.add(Calendar.DAY_OF_MONTH, 10); // the 30th birthday is ten days away
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView age = pickBirthday(activity, birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        assertEquals("29 " + activity.getString(R.string.year), age.getText().toString());
        activity.findViewById(com.calsalio.comres.R.id.right_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // %tF writes the date as year-month-day, the form the model stores.
        assertEquals(String.format("%tF", birth), DataSupport.findFirst(UserModel.class).getBirthday());
        // Byte 7 of the user-info frame is the age.
        assertEquals(29, lastFrame(app, 0x74)[7]);
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A new visit opens the picker on the saved month and day.
        DatePicker picker = openPicker(again).getDatePicker();
        assertEquals(birth.get(Calendar.MONTH), picker.getMonth());
        assertEquals(birth.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
    }

    @Test
    public void aBirthdayInTheFutureIsRefused() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Month 5 counts from zero, so this is 15 June 1990; its label is recorded before the
        // refused pick.
        TextView age = pickBirthday(activity, 1990, 5, 15);
        String shown = age.getText().toString();
        // The first of January next year is later than today; the label keeps its text and the
        // picker reopens on 1990.
        pickBirthday(activity, Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        assertEquals(shown, age.getText().toString());
        assertEquals(1990, openPicker(activity).getDatePicker().getYear());
    }

    @Test
    public void aStoredImperialProfileShowsItsHeightInFeetAndItsWeightInPoundsAgainOnReturn() {
        UserModel stored = new UserModel();
        stored.setSex("0");
        stored.setAdornHand("0");
        stored.setHeight("180");
        stored.setHeightUint("1");
        stored.setWeight("68");
        stored.setWeightUint("1");
        // Height 180 and weight 68 with both unit fields set to 1, which the screen shows in
        // imperial units.
        stored.save();
        // Pause and resume repeat the return the test name refers to, after the first display.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().pause().resume().get();
        // 180 / 30.48 ≈ 5.906, shown with two decimals as 5.91.
        assertEquals("5.91 feet", ((TextView) ReflectionHelpers.getField(activity, "mTextViewHeight")).getText().toString());
        // 68 × 2.2046 ≈ 149.9, shown as 149: the pounds are cut to a whole number, not rounded up.
        assertEquals("149 lb", ((TextView) ReflectionHelpers.getField(activity, "mTextViewWeight")).getText().toString());
    }

    @Test
    public void aFirstProfileIsSavedInCelsius() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Saving with nothing set beforehand: no sheshidu value has been stored yet.
        activity.findViewById(com.calsalio.comres.R.id.right_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPUtils.getBoolean(app, "sheshidu", false));
        // Celsius goes to the band as 0 at byte 14.
        assertEquals(0, lastFrame(app, 0x74)[14]);
    }
}
