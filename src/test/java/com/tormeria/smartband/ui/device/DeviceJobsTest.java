/*
 * Drives the band screens end to end, with the app's WearfitService running and a Band registered
 * under MAC with BandRadio. setUp clears the static state left by earlier tests, grants BLE, and
 * starts the service unbound. scanAndBind then works the scan screen until the band is connected
 * and has answered the version request, and both tests start from that point. The unbind test goes
 * through the connection manager's confirm dialog. The switch test taps rows of the device
 * management screen and reads back what the band recorded for each command byte.
 */
package com.tormeria.smartband.ui.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.ui.biaopan.ble.WearfitService;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import standin.band.Band;
import standin.band.BandRadio;

/**
 * The device jobs against the band stand-in with the app's band service running: the scanned band
 * is listed, bound and connected; the connection manager's unbind disconnects it; each device
 * management switch sends its frame.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * The band advertises under this address, and the unbind test expects it stored under
     * DEVICE_ADDRESS once the band is bound.
     */
    private static final String MAC = "C0:11:22:33:44:77";
    private Application app;
    private Band band;
    private ServiceController<WearfitService> service;

    @Before
    public void setUp() {
        // ButterKnife's click debounce is a static flag re-armed by a main-looper post; a test that
        // ends before that post runs leaves it off for the next test in this JVM
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // CommandManager keeps the first context it is given (an earlier test's application here)
        ReflectionHelpers.setStaticField(CommandManager.class, "mContext", null);
        // scanAndBind waits for this static flag to turn true, so a true left by an earlier test
        // would let that wait pass before this band has answered.
        AppApplication.isReceiveVersionInfo = false;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        band = BandRadio.install(MAC, "W1");
        // nothing bound yet: the service runs as MainActivity starts it and waits for a bind
        service = Host.runWearfitService(app);
    }

    @After
    public void tearDown() {
        // Destroying the service keeps it from outliving the test; isConnected is a static the
        // next scanAndBind waits on, so it goes back to false.
        service.destroy();
        AppApplication.isConnected = false;
    }

    private void scanAndBind() {
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        BandRadio.advertise(band);
        ListView list = scan.findViewById(R.id.listview);
        // The list fills from the advertisement asynchronously; assertTrue fails the test if the
        // row has not appeared within the limit.
        assertTrue(BandRadio.runUntil(() -> list.getAdapter().getCount() == 1, 3000));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Both sides must agree: the app's static flag and the band's own view of the link.
        assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected && band.isConnected(), 8000));
        // the link is ready for frames once the band has answered the version request
        assertTrue(BandRadio.runUntil(() -> AppApplication.isReceiveVersionInfo, 5000));
    }

    @Test
    public void theScannedBandIsBoundAndConnectedAndUnbindDisconnectsIt() {
        scanAndBind();
        assertEquals(MAC, SPUtils.getString(app, "DEVICE_ADDRESS", ""));

        ConnectManagerActivity manager = Robolectric.buildActivity(ConnectManagerActivity.class).setup().get();
        // The disconnect row only opens a confirm dialog; the unbind happens on the dialog's
        // positive button.
        manager.findViewById(R.id.tv_disconnect_band).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comm_dialog_positive).performClick();

        assertTrue(BandRadio.runUntil(() -> !band.isConnected(), 5000));
        // Unbinding empties the stored address, so the lookup falls back to its "" default.
        assertEquals("", SPUtils.getString(app, "DEVICE_ADDRESS", ""));
    }

    /** Taps a row and waits for its frame; the looper runs between taps, as ButterKnife's debounce needs. */
    private void tap(DeviceManageActivity manage, int id, int cmd) {
        manage.findViewById(id).performClick();
        // band.setting stays null for a command byte until a frame with it arrives, so this waits
        // only for the first frame; a second tap on the same row passes at once.
        assertTrue(BandRadio.runUntil(() -> band.setting(cmd) != null, 3000));
    }

    @Test
    public void eachDeviceManagementSwitchSendsItsFrame() {
        scanAndBind();
        DeviceManageActivity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();

        // Each row is paired with the command byte its frame carries; only the three switch rows'
        // payloads are checked below.
        tap(manage, R.id.item_find_band, 0x71);
        tap(manage, R.id.ir_up_lightscreen, 0x77);
        tap(manage, R.id.ir_on_time_measure, 0x78);
        tap(manage, R.id.ir_show_pingBao, 0x94);

        assertArrayEquals(new byte[]{(byte) 0x80, 1}, band.setting(0x77));
        assertArrayEquals(new byte[]{(byte) 0x80, 1}, band.setting(0x78));
        // the screen saver starts on (PING_BAO_SWITCH_STATUS defaults to true): the tap turns it off
        assertArrayEquals(new byte[]{(byte) 0x80, 0}, band.setting(0x94));
        assertTrue(SPUtils.getBoolean(app, "upLightScreenSwitch", false));

        tap(manage, R.id.ir_up_lightscreen, 0x77);
        // tap returned at once because 0x77 already had a payload, so this waits for the second
        // byte itself to flip from 1 to 0.
        assertTrue(BandRadio.runUntil(() -> band.setting(0x77)[1] == 0, 3000));
    }
}
