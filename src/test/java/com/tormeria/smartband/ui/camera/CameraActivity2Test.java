/*
 * Checks that the camera screen keeps the connected band in shake-to-shoot mode only while it is
 * open. The band's stored setting 0x7D has second byte 1 while the screen is open and 0 after it
 * closes. Each shake while the screen is open saves a photo and toasts its file path.
 * colourOfNextPhoto waits for that toast and reads a pixel from the saved file, which shows that
 * switching the camera changes the photo.
 */
package com.tormeria.smartband.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.BitmapFactory;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import standin.band.Band;
import standin.band.BandRadio;

@RunWith(RobolectricTestRunner.class)
public class CameraActivity2Test {
    private static final String MAC = "C0:11:22:33:44:77";
    private ServiceController<WearfitService> service;

    @After
    public void tearDown() {
        // service is null if the test failed before starting it.
        if (service != null) service.destroy();
        AppApplication.isConnected = false;
        // The static flags are cleared so that a later test waits for its own version reply.
        AppApplication.isReceiveVersionInfo = false;
    }

    /**
     * The camera screen holds the band in shake-to-shoot mode while it is open: a shake saves a photo
     * (its path is toasted), and after the facing is toggled the next photo is the other camera's frame.
     */
    @Test
    public void aShakeSavesAPhotoOnlyWhileTheCameraIsOpen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        Band band = BandRadio.install(MAC, "W1");
        service = Host.runWearfitService(app);
        assertTrue(BandRadio.runUntil(() -> AppApplication.isReceiveVersionInfo, 5000));

        ActivityController<CameraActivity2> controller = Robolectric.buildActivity(CameraActivity2.class).setup();
        // The setting is null until the screen has sent it, so the null check must come first.
        assertTrue(BandRadio.runUntil(() -> band.setting(0x7D) != null && band.setting(0x7D)[1] == 1, 3000));
        // The colour of the first photo stands for the camera that was facing first. After the
        // switch, the next photo must have a different colour.
        int back = colourOfNextPhoto(band);
        controller.get().findViewById(R.id.iv_switchCamera).performClick();
        assertNotEquals(back, colourOfNextPhoto(band));

        controller.pause().stop().destroy();
        // After the screen is destroyed, the band must hold 0 in the same position.
        assertTrue(BandRadio.runUntil(() -> band.setting(0x7D)[1] == 0, 3000));
        int toasts = ShadowToast.shownToastCount();
        band.shake();
        // A condition that is never true simply lets 500 ms pass, so any photo the shake could
        // cause would have time to toast.
        BandRadio.runUntil(() -> false, 500);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    private static int colourOfNextPhoto(Band band) {
        // The count is taken before the shake, so the wait below passes only on a new toast.
        int toasts = ShadowToast.shownToastCount();
        band.shake();
        assertTrue(BandRadio.runUntil(() -> ShadowToast.shownToastCount() > toasts, 3000));
        // The latest toast's text is the saved file's path. The pixel at (8, 8) is read from that
        // file.
        return BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast()).getPixel(8, 8);
    }
}
