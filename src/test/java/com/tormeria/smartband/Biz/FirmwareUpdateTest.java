package com.tormeria.smartband.Biz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.service.DfuService;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.dfu.DfuBaseService;
import org.robolectric.android.controller.ServiceController;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.set.CheckUpdateActivity;
import com.tormeria.smartband.ui.set.CheckUpdateActivity3;
import com.tormeria.smartband.ui.set.OTAActivity;
import com.tormeria.smartband.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.band.Band;
import standin.band.BandRadio;
import standin.server.AppServer;

/**
 * The firmware check on BLE_0X51_0X52 (UpBleBiz) picks the vendor path from the band's name,
 * type and version, asks the server stand-in and shows UpBleDeviceDialog only for a newer
 * firmware; the Phy (M4) path downloads and writes the image to the band stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    private static final String MAC = "C0:11:22:33:44:66";
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        // read by AppApplication.onCreate when it builds its Retrofit
        System.setProperty(AppApplication.SERVER_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(AppApplication.SERVER_PROPERTY);
    }

    @Before
    public void mainThreadCallbacks() {
        // ButterKnife's click debounce is a static flag re-armed by a main-looper post; a test that
        // ends before that post runs leaves it off for the next test in this JVM
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // on a device Retrofit hands its callbacks to the main thread; under the JVM it picks its
        // plain-Java platform (background thread), so the test sets the executor a device has
        Handler main = new Handler(Looper.getMainLooper());
        AppApplication.retrofit = AppApplication.retrofit.newBuilder().callbackExecutor(main::post).build();
    }

    @After
    public void tearDown() {
        AppApplication.isHanTianXia = false;
    }

    private void band(String name, int type, float version) {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.putString(context, "DEVICE_ADDRESS", MAC);
        SPUtils.putString(context, "connectedDeviceName", name);
        SPUtils.putFloat(context, SPUtils.BAND_VERSION_TYPE, type);
        SPUtils.putFloat(context, SPUtils.BAND_VERSION, version);
    }

    /** Runs the check and taps "update" in the dialog; returns the screen it opens (null: no dialog). */
    private Intent check() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpBleBiz.checkBleUp(activity);
        BandRadio.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        lastCancelable = shadowOf(dialog).isCancelable();
        dialog.findViewById(R.id.tv_success).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean lastCancelable;

    @Test
    public void theCheckPicksThePathAndDialogFromTheServersAnswer() {
        server.addFirmware(AppServer.FJW, 188, "1.20", 1, new byte[]{1});
        band("M4", 188, 1.05f);
        assertEquals(OTAActivity.class.getName(), check().getComponent().getClassName());
        assertFalse(lastCancelable);

        ShadowDialog.reset();
        server.addFirmware(AppServer.NORDIC, 160, "2.30", new byte[]{1});
        band("W1", 160, 2.10f);
        assertEquals(CheckUpdateActivity.class.getName(), check().getComponent().getClassName());
        assertTrue(lastCancelable);

        ShadowDialog.reset();
        server.addFirmware(AppServer.HTX, 160, "2.50", new byte[]{1});
        AppApplication.isHanTianXia = true;
        assertEquals(CheckUpdateActivity3.class.getName(), check().getComponent().getClassName());

        // same version on the server: no dialog
        ShadowDialog.reset();
        AppApplication.isHanTianXia = false;
        band("W1", 160, 2.30f);
        assertNull(check());
    }

    @Test
    public void phyOtaDownloadsAndWritesTheImageToTheBand() {
        byte[] image = new byte[5000];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        server.addFirmware(AppServer.FJW, 188, "1.30", image);
        Band band = BandRadio.install(MAC, "M4");
        band("M4", 188, 1.05f);

        OTAActivity activity = Robolectric.buildActivity(OTAActivity.class).setup().get();
        View update = activity.findViewById(R.id.bt_update);
        assertTrue(BandRadio.runUntil(update::isEnabled, 5000));
        // the download finishes in the background; the button starts the update once it has
        assertTrue(BandRadio.runUntil(() -> {
            update.performClick();
            return !update.isEnabled();
        }, 5000));
        assertTrue(BandRadio.runUntil(() -> !band.firmware().isEmpty(), 10000));
        assertArrayEquals(image, band.firmware().get(0));
    }

    @Test
    public void aFailedPhyDownloadIsShownAndTurnsTheUpdateButtonOff() {
        String url = server.addFirmware(AppServer.FJW, 188, "1.40", new byte[]{1});
        // the server lists the entry but its file is gone, so the download fails
        Map<String, byte[]> files = ReflectionHelpers.getField(server, "files");
        files.remove(url.substring(server.baseUrl().length()));
        band("M4", 188, 1.05f);
        try {
            OTAActivity activity = Robolectric.buildActivity(OTAActivity.class).setup().get();
            String failed = activity.getString(R.string.download_failed);
            assertTrue(BandRadio.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertFalse(activity.findViewById(R.id.bt_update).isEnabled());
        } finally {
            // the newest entry, added last: the other tests' firmware is listed again
            List<?> firmwares = ReflectionHelpers.getField(server, "firmwares");
            firmwares.remove(firmwares.size() - 1);
        }
    }

    /**
     * Nordic path as far as it runs here: the zip is downloaded and the Nordic DFU service is
     * started for the bound band with it (the DFU protocol itself needs a Nordic DFU target, which
     * the band stand-in does not play).
     */
    @Test
    public void nordicDownloadsTheZipAndStartsTheDfuService() throws Exception {
        byte[] zip = {0x50, 0x4b, 3, 4, 9, 9, 9};
        server.addFirmware(AppServer.NORDIC, 160, "2.30", zip);
        Band band = BandRadio.install(MAC, "W1");
        band.bandType = 160;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        band("W1", 160, 2.10f);
        ServiceController<WearfitService> service = Host.runWearfitService(RuntimeEnvironment.getApplication());
        try {
            assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected, 8000));
            CheckUpdateActivity activity = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
            TextView latest = activity.findViewById(R.id.tv_latest_version);
            assertTrue(BandRadio.runUntil(() -> "2.30".contentEquals(latest.getText()), 5000));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_update).getVisibility());

            activity.findViewById(R.id.bt_update).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_comm_dialog_positive).performClick();
            Intent[] dfu = new Intent[1];
            assertTrue(BandRadio.runUntil(() -> (dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                    && DfuService.class.getName().equals(dfu[0].getComponent().getClassName()), 5000));
            String path = SPUtils.getString(context, SPUtils.FIRMWARE_PATH, "");
            assertArrayEquals(zip, Files.readAllBytes(new File(path).toPath()));
            assertEquals(MAC, dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
            assertEquals(path, dfu[0].getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
        } finally {
            service.destroy();
            AppApplication.isConnected = false;
        }
    }

    @Test
    public void htxOtaDownloadsAndSendsTheImageOverTheOtaChannels() {
        byte[] image = new byte[3000];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 13);
        server.addFirmware(AppServer.HTX, 160, "2.60", image);
        Band band = BandRadio.install(MAC, "W1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        band("W1", 160, 2.10f);

        CheckUpdateActivity3 activity = Robolectric.buildActivity(CheckUpdateActivity3.class).setup().get();
        View update = activity.findViewById(R.id.bt_update);
        assertTrue(BandRadio.runUntil(update::isEnabled, 5000));
        update.performClick();

        assertTrue(BandRadio.runUntil(() -> !band.firmware().isEmpty(), 20000));
        assertArrayEquals(image, band.firmware().get(0));
    }
}
