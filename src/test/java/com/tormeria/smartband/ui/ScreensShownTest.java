/*
 * Robolectric tests, with native graphics, that grant the band permissions, save the band's
 * address, start WearfitService and set up MainActivity, then reach other screens the way a user
 * does: tap a view, take the intent the tap started and build that activity from it. One test
 * checks that the heart-rate screen's tabs and buttons sit below its title bar. The other collects
 * the decor views of many screens and one dialog and walks each view tree. It records a fault
 * wherever a shown text only spells out its view's id, or is white with nothing coloured painted
 * under it.
 */
package com.tormeria.smartband.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.ui.widget.UpBleDeviceDialog;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.band.BandRadio;

/** The screens a user opens by taps from the main screen show their controls, readable, with words for them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensShownTest {
    /**
     * The same address is saved as DEVICE_ADDRESS and given to BandRadio, so the service and the
     * screens see one band.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    /** Texts that are both their view's id and the word for the control. */
    private static final Set<String> LABELS = Set.of("Day", "Week", "Month", "Start", "Send", "Latest version", "km");
    /**
     * Each test gets a fresh service from startMain, and tearDown destroys it.
     */
    private ServiceController<WearfitService> service;
    private MainActivity main;

    @Before
    public void startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the service or any activity starts, so both find them
        // already held.
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        shadowOf(app).grantPermissions(PermissionGroup.CAMERA_PERMISSIONS);
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        SPUtils.putBoolean(app, "hastiwen", true);
        BandRadio.install(MAC, "W1");
        service = Host.runWearfitService(app);
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test taps them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        service.destroy();
        // These static flags outlive the test, so they are reset here; otherwise the next test
        // would begin with state left over from this one.
        AppApplication.isConnected = false;
        AppApplication.isReceiveVersionInfo = false;
    }

    /** Taps the view and starts the screen it asks for, as Android would. */
    private static Activity open(Activity from, int id) throws Exception {
        // ButterKnife's debouncing listener clears this static flag on a click and only sets it
        // again from a posted runnable, so without forcing it a second open() could have its tap
        // ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This takes the started intent off the queue, so the next open() from the same activity
        // sees only its own tap; if the tap started nothing, the intent is null and getComponent()
        // fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The activity is built with the very intent the tap sent, so its extras reach it;
        // asSubclass throws if the named class is not an Activity.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // A second idle lets work posted during create and resume run before the caller looks at
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void theHeartRateTabsAndButtonsShowBelowItsTitleBar() throws Exception {
        Activity heartRate = open(main, R.id.home_heart_rate_view);
        Rect bar = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, and in window
        // coordinates bar.bottom is the lower edge of the title bar.
        assertTrue(heartRate.findViewById(R.id.topbar).getGlobalVisibleRect(bar));
        for (int id : new int[]{R.id.ri, R.id.zhou, R.id.yue, R.id.button1, R.id.botton2}) {
            Rect shown = new Rect();
            // The resource entry name is the failure message, so it names the view that is hidden
            // or that overlaps the bar.
            assertTrue(heartRate.getResources().getResourceEntryName(id),
                    heartRate.findViewById(id).getGlobalVisibleRect(shown) && shown.top >= bar.bottom);
        }
    }

    @Test
    public void theScreensTextsAreWordsForTheirControlsAndReadable() throws Exception {
        // the first-run guide lets the home screen show through
        ImageView guide = main.findViewById(R.id.home_know_pic);
        // The cast assumes the guide image is a BitmapDrawable and throws otherwise; an alpha
        // below 255 in the top-left pixel means that pixel is partly see-through.
        Bitmap art = ((BitmapDrawable) guide.getDrawable()).getBitmap();
        assertTrue(Color.alpha(art.getPixel(0, 0)) < 255);

        List<View> screens = new ArrayList<>();
        screens.add(main.getWindow().getDecorView());
        for (int tap : new int[]{R.id.home_step_count_view, R.id.home_sleep_view, R.id.home_heart_rate_view,
                R.id.home_blood_pressure_view, R.id.home_tired_view, R.id.tiwen_view, R.id.tv_run}) {
            // Every tap here starts from the main screen, so these screens are each one step from
            // home, not nested.
            screens.add(open(main, tap).getWindow().getDecorView());
        }
        // The about screen opens first, and the version-help item is tapped on it.
        Activity help = open(open(main, R.id.tv_sliding_about), R.id.item_version_help);
        help.findViewById(R.id.right_click).performClick(); // feedback
        // Lets whatever the tap posted run before the help screen's views are collected.
        shadowOf(Looper.getMainLooper()).idle();
        screens.add(help.getWindow().getDecorView());
        Activity device = open(main, R.id.tv_device_manage);
        screens.add(open(device, R.id.watch_bg).getWindow().getDecorView());
        // The device screen is reused; open() already took the watch_bg intent, so this tap's
        // intent is the next one.
        Activity firmware = open(device, R.id.item_version_update);
        screens.add(firmware.getWindow().getDecorView());
        UpBleDeviceDialog.showUpBleDeviceDialog(main, 0, 2); // as the firmware check (UpBleBiz) shows it
        // getLatestDialog returns the dialog shown most recently, which is the one just opened.
        screens.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        Set<String> strings = new HashSet<>();
        // R.string's fields are static ints, so getInt(null) reads each id; any text found in this
        // set is a deliberate word, so a label that matches its id is not a fault.
        for (Field f : R.string.class.getFields()) strings.add(main.getString(f.getInt(null)));
        List<String> faults = new ArrayList<>();
        for (View screen : screens) check(screen, strings, faults);
        View ring = firmware.findViewById(R.id.pb_update); // painted white, centred on its width
        // A ring whose width and height differ, or that has no colour under it, is recorded as one
        // fault.
        if (ring.getWidth() != ring.getHeight() || !onColour(ring)) faults.add("pb_update: white ring, clipped");
        // Comparing with an empty list makes a failure print every fault at once.
        assertEquals(new ArrayList<String>(), faults);
    }

    /** Shown texts that spell out their view's id ("Text view", "Home step unit"), or are white with no colour under them. */
    private static void check(View v, Set<String> strings, List<String> faults) {
        // isShown() is false if the view or any ancestor is not visible, so a hidden subtree is
        // skipped with all its children.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            // A view with no id gets an empty name, so its words are a single space and only an
            // empty text could match, which the length check above already excludes.
            String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
            // Example: id homeStepUnit becomes " home step unit" and text "Unit" gives " unit",
            // which the words end with, so that is a fault. The leading space makes only whole
            // words match, and only a lowercase letter followed by a capital is split.
            String words = " " + id.replaceAll("([a-z])([A-Z])", "$1 $2").replace('_', ' ').toLowerCase();
            if (words.endsWith(" " + text.toLowerCase()) && !strings.contains(text) && !LABELS.contains(text)) {
                faults.add(id + ": " + text);
            }
            // Only exact Color.WHITE is tested, so near-white text is never flagged.
            if (t.getCurrentTextColor() == Color.WHITE && !onColour(v)) faults.add(id + ": white on white " + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i), strings, faults);
        }
    }

    /** Whether the view or a parent inside the window's content paints something other than white under it. */
    private static boolean onColour(View v) {
        // The walk stops at the window's content view, so backgrounds of the decor above it never
        // count as colour.
        for (View p = v; p != null && p.getId() != android.R.id.content; p = (View) p.getParent()) {
            Drawable bg = p.getBackground();
            // Any background that is not a plain white ColorDrawable counts as colour, including
            // images and gradients.
            if (bg != null && !(bg instanceof ColorDrawable && ((ColorDrawable) bg).getColor() == Color.WHITE)) return true;
        }
        return false;
    }
}
