package com.tormeria.smartband.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import standin.band.BandRadio;

/** The screens a user opens by taps from the main screen show their controls, readable, with words for them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensShownTest {
    private static final String MAC = "C0:11:22:33:44:66";
    private ServiceController<WearfitService> service;
    private MainActivity main;

    @Before
    public void startMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        BandRadio.install(MAC, "W1");
        service = Host.runWearfitService(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        service.destroy();
        AppApplication.isConnected = false;
        AppApplication.isReceiveVersionInfo = false;
    }

    /** Taps the view and starts the screen it asks for, as Android would. */
    private static Activity open(Activity from, int id) throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void theHeartRateTabsAndButtonsShowBelowItsTitleBar() throws Exception {
        Activity heartRate = open(main, R.id.home_heart_rate_view);
        Rect bar = new Rect();
        assertTrue(heartRate.findViewById(R.id.topbar).getGlobalVisibleRect(bar));
        for (int id : new int[]{R.id.ri, R.id.zhou, R.id.yue, R.id.button1, R.id.botton2}) {
            Rect shown = new Rect();
            assertTrue(heartRate.getResources().getResourceEntryName(id),
                    heartRate.findViewById(id).getGlobalVisibleRect(shown) && shown.top >= bar.bottom);
        }
    }
}
