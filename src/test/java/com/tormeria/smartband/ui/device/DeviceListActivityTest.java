/*
 * Runs first-time setup through DeviceListActivity, with a BleService instance answering
 * bindService and a Band registered with BandRadio. After the advertised band is tapped, the test
 * waits for SettingActivity to be started. It then checks the band's link, the stored address and
 * name, the single seeded UserModel row, and that the screen finished.
 */
package com.tormeria.smartband.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ble_service.BleService;
import com.tormeria.smartband.model.UserModel;
import com.tormeria.smartband.ui.set.SettingActivity;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.Band;
import standin.band.BandRadio;

/** First-time setup through the older scan screen: the band is found, connected over BleService, stored, the profile seeded, then settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
    private static final String MAC = "C0:11:22:33:44:99";

    @Test
    public void theFoundBandIsConnectedStoredAndSetupGoesOnToSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Band band = BandRadio.install(MAC, "W1");
        // the host creates the bound service and hands its binder to the screen
        BleService service = Robolectric.setupService(BleService.class);
        // Binding to BleService by this component name returns this instance's binder, so the
        // screen drives the same service that reaches the band.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(new Intent(app, BleService.class)));

        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_devices);
        assertTrue(BandRadio.runUntil(() -> {
            // Advertising on every poll, rather than once, means a scan that starts late still
            // sees the band.
            BandRadio.advertise(band);
            return list.getAdapter().getCount() == 1;
        }, 5000));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // A one-slot array lets the lambda hand the started intent out, since the locals it
        // captures must stay effectively final.
        Intent[] next = new Intent[1];
        assertTrue(BandRadio.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 8000));
        assertEquals(SettingActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(band.isConnected());
        assertEquals(MAC, SPUtils.getString(app, "DEVICE_ADDRESS", ""));
        assertEquals("W1", SPUtils.getString(app, "connectedDeviceName", ""));
        // Exactly one profile row shows the profile was seeded once.
        assertEquals(1, DataSupport.count(UserModel.class));
        assertTrue(activity.isFinishing());
    }
}
