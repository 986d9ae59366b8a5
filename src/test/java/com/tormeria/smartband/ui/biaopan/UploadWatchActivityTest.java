/*
 * Robolectric tests that send a picked picture to a band as a watch face through
 * UploadWatchActivity. Each test first calls connect, which grants permissions, installs a band at
 * MAC with a given screen size and starts the band service, then waits until the version info has
 * stored that width. The activity is built only after that, so it reads the stored size.
 * pickCropAndSend answers the activity's pick and crop requests and taps send, and the test then
 * polls the band's received faces and speed. The service controller and AppApplication's static
 * connection flags are shared between tests and reset in tearDown.
 */
package com.tormeria.smartband.ui.biaopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.band.Band;
import standin.band.BandRadio;

@RunWith(RobolectricTestRunner.class)
public class UploadWatchActivityTest {
    /**
     * The same address is both stored as the app's device address and used to install the band, so
     * the service and the band meet on it.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    /**
     * Set by connect and destroyed in tearDown; it stays null in a test that never connects, hence
     * the null check there.
     */
    private ServiceController<WearfitService> service;

    @Before
    public void freshManager() {
        // the manager keeps the first context it is given; each test has a new application
        ReflectionHelpers.setStaticField(CommandManager.class, "mContext", null);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        // These AppApplication fields are static and outlive the test; a leftover true
        // isReceiveVersionInfo would let the next connect's wait pass before any version info
        // arrives.
        AppApplication.isConnected = false;
        AppApplication.isReceiveVersionInfo = false;
    }

    /** A band of that screen size, connected through the band service. */
    private Band connect(Application app, int width, int height) {
        // Both permission groups are granted to the application before the service or any screen
        // starts, so code that checks them finds them held.
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        shadowOf(app).grantPermissions(PermissionGroup.CAMERA_PERMISSIONS);
        SPUtils.putString(app, "DEVICE_ADDRESS", MAC);
        Band band = BandRadio.install(MAC, "W1");
        // The size is set before the service starts so that the version info the band reports
        // carries it.
        band.screenWidth = width;
        band.screenHeight = height;
        service = Host.runWearfitService(app);
        // Up to 5000 ms for the version info; the width check after it confirms the size the crop
        // and frame count will be based on.
        assertTrue(BandRadio.runUntil(() -> AppApplication.isReceiveVersionInfo, 5000));
        assertEquals(width, SPUtils.getInt(app, "screen_width", 0));
        return band;
    }

    /** Picks a blue picture on the screen, crops it as the app asks and taps send. */
    private static void pickCropAndSend(UploadWatchActivity activity) throws Exception {
        // A 120 x 96 picture in one colour: whatever region the crop takes and however it is
        // scaled, every pixel stays blue, which the first bytes of the face check.
        File picture = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Select starts a picker for a result; the test answers it with the file's URI as if the
        // user had chosen it.
        activity.findViewById(R.id.select).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The app then asks for a crop; CropImageActivity runs on the same intent, and its own
        // result code and data are handed back to the app.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Wall-clock time, not the shadowed clock, so the check measures how long the click really
        // held the thread.
        long tap = System.nanoTime();
        activity.findViewById(R.id.send).performClick();
        // the first frame's content follows by a post: the tap doesn't hold the UI thread
        assertTrue(System.nanoTime() - tap < 1_000_000_000L);
    }

    @Test
    public void aPickedImageIsCroppedAndStreamedInAckedFramesWithFastSpeedOnlyWhileTheScreenIsOpen() throws Exception {
        // 48 x 48 RGB565 = 4608 bytes: four full 1024-byte frames and a last one of 512
        Band band = connect(RuntimeEnvironment.getApplication(), 48, 48);

        ActivityController<UploadWatchActivity> controller = Robolectric.buildActivity(UploadWatchActivity.class).setup();
        UploadWatchActivity activity = controller.get();
        // Speed 1 is the fast mode the test name refers to, and it must be set while the screen is
        // open, before any picture is picked.
        assertTrue(BandRadio.runUntil(() -> band.speed() == 1, 3000));
        // a new visit offers only "Choose picture"; Send comes with a cropped picture
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select).getVisibility());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.send).getVisibility());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.re_select).getVisibility());

        pickCropAndSend(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.send).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_select).getVisibility());
        // 20000 ms allows for the five acked frames of a 48 x 48 face.
        assertTrue(BandRadio.runUntil(() -> !band.faces().isEmpty(), 20000));
        byte[] face = band.faces().get(0);
        assertEquals(48 * 48 * 2, face.length);
        // blue in RGB565, high byte first
        assertEquals(0x00, face[0] & 0xff);
        assertEquals(0x1f, face[1] & 0xff);

        // Closing the screen must bring the band back to speed 0.
        controller.pause().stop().destroy();
        assertTrue(BandRadio.runUntil(() -> band.speed() == 0, 3000));
    }

    /** Runs the main looper a task at a time, so an endless run of acks can't hold it, until the band holds n faces. */
    private static boolean facesReach(Band band, int n) throws InterruptedException {
        // Walks until the band holds n faces or 60000 ms of wall-clock time pass, then returns
        // false.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 60000; band.faces().size() < n; ) {
            if (System.currentTimeMillis() > end) return false;
            if (!looper.isIdle()) {
                // One task per pass lets the face count be checked between tasks even while acks
                // keep posting new ones.
                looper.runOneTask();
            } else {
                // When nothing is due, 1 ms of real time and 1 ms of the shadowed clock pass, so
                // delayed posts come due.
                Thread.sleep(1);
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            }
        }
        return true;
    }

    @Test
    public void facesOf240x280And400x400ReachTheBandWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 240 x 280: 131 full frames and a last one of 256 bytes
        Band band = connect(app, 240, 280);
        ActivityController<UploadWatchActivity> screen = Robolectric.buildActivity(UploadWatchActivity.class).setup();
        pickCropAndSend(screen.get());
        assertTrue(facesReach(band, 1));
        assertEquals(240 * 280 * 2, band.faces().get(0).length);
        screen.pause().stop().destroy();

        // 400 x 400: 313 frames, so the acks from frame 256 on carry a high index byte
        band.screenWidth = 400;
        band.screenHeight = 400;
        // Asking for version info again makes the band report 400 x 400, which is stored as
        // screen_width; the new screen is opened only once that has landed.
        CommandManager.getInstance(app).versionInfo();
        assertTrue(BandRadio.runUntil(() -> SPUtils.getInt(app, "screen_width", 0) == 400, 3000));
        pickCropAndSend(Robolectric.buildActivity(UploadWatchActivity.class).setup().get());
        // The second face sits at index 1, after the 240 x 280 one.
        assertTrue(facesReach(band, 2));
        assertEquals(400 * 400 * 2, band.faces().get(1).length);
    }
}
