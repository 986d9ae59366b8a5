package com.tormeria.smartband.ui.biaopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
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

import java.io.File;
import java.io.FileOutputStream;

import standin.band.Band;
import standin.band.BandRadio;

@RunWith(RobolectricTestRunner.class)
public class UploadWatchActivityTest {
    private static final String MAC = "C0:11:22:33:44:66";
    private ServiceController<WearfitService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        AppApplication.isConnected = false;
        AppApplication.isReceiveVersionInfo = false;
    }

    @Test
    public void aPickedImageIsCroppedAndStreamedInAckedFramesWithFastSpeedOnlyWhileTheScreenIsOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        shadowOf(app).grantPermissions(PermissionGroup.CAMERA_PERMISSIONS);
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        Band band = BandRadio.install(MAC, "W1");
        // 48 x 48 RGB565 = 4608 bytes: four full 1024-byte frames and a last one of 512
        band.screenWidth = 48;
        band.screenHeight = 48;
        service = Host.runWearfitService(app);
        assertTrue(BandRadio.runUntil(() -> AppApplication.isReceiveVersionInfo, 5000));
        assertEquals(48, SPUtils.getInt(app, "screen_width", 0));

        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityController<UploadWatchActivity> controller = Robolectric.buildActivity(UploadWatchActivity.class).setup();
        UploadWatchActivity activity = controller.get();
        assertTrue(BandRadio.runUntil(() -> band.speed() == 1, 3000));

        activity.findViewById(R.id.select).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        activity.findViewById(R.id.send).performClick();
        assertTrue(BandRadio.runUntil(() -> !band.faces().isEmpty(), 20000));
        byte[] face = band.faces().get(0);
        assertEquals(48 * 48 * 2, face.length);
        // blue in RGB565, high byte first
        assertEquals(0x00, face[0] & 0xff);
        assertEquals(0x1f, face[1] & 0xff);

        controller.pause().stop().destroy();
        assertTrue(BandRadio.runUntil(() -> band.speed() == 0, 3000));
    }
}
