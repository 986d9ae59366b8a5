package com.tormeria.smartband.ui.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.otaliastudios.cameraview.CameraLogger;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import standin.band.Band;
import standin.band.BandRadio;

@RunWith(RobolectricTestRunner.class)
public class CameraActivity2Test {
    private static final String MAC = "C0:11:22:33:44:77";
    private ServiceController<WearfitService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        AppApplication.isConnected = false;
        AppApplication.isReceiveVersionInfo = false;
    }

    /** The camera screen holds the band in shake-to-shoot mode while it is open, and a shake takes a picture. */
    @Test
    public void theBandShootsByShakeOnlyWhileTheCameraIsOpen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        Band band = BandRadio.install(MAC, "W1");
        service = Host.runWearfitService(app);
        assertTrue(BandRadio.runUntil(() -> AppApplication.isReceiveVersionInfo, 5000));

        // CameraView's own log tells what the view was asked to do (there is no camera device here)
        List<String> asked = new CopyOnWriteArrayList<>();
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO);
        CameraLogger.registerLogger((level, tag, message, throwable) -> asked.add(message));
        ActivityController<CameraActivity2> controller = Robolectric.buildActivity(CameraActivity2.class).setup();
        assertTrue(BandRadio.runUntil(() -> band.setting(0x7D) != null && band.setting(0x7D)[1] == 1, 3000));
        band.shake();
        assertTrue(BandRadio.runUntil(() -> asked.contains("TAKE PICTURE - Scheduling."), 3000));
        controller.pause().stop().destroy();
        assertTrue(BandRadio.runUntil(() -> band.setting(0x7D)[1] == 0, 3000));
        asked.clear();
        band.shake();
        BandRadio.runUntil(() -> false, 500);
        assertFalse(asked.contains("TAKE PICTURE - Scheduling."));
    }
}
