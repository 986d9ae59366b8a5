/*
 * Checks where DeviceScanActivity goes after a tapped scan result when it is opened with flag 520,
 * using Robolectric's shadow Bluetooth adapter in place of BandRadio. scanAndTap hands one named
 * device straight to every LE scan callback the screen registered, settles the main looper,
 * expects exactly one row and taps it.
 */
package com.tormeria.smartband.ui.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * From the login guide (flag 520) a tapped band takes the app on to MainActivity (binding itself is
 * DeviceJobsTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {
    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled so the screen's scan can register LE callbacks with the shadow
        // adapter.
        shadowOf(adapter).setEnabled(true);
    }

    private DeviceScanActivity scanAndTap(Intent intent) {
        DeviceScanActivity activity = Robolectric.buildActivity(DeviceScanActivity.class, intent).setup().get();
        BluetoothDevice band = adapter.getRemoteDevice(ADDRESS);
        shadowOf(band).setName("M4");
        // Only callbacks registered during setup() are reached; if there are none, the count check
        // below fails.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            // The RSSI of -60 and the empty scan record are fixed; only the device and its name
            // "M4" feed the row.
            callback.onLeScan(band, -60, new byte[0]);
        }
        // Scan results reach the list through the main looper, so it is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return activity;
    }

    @Test
    public void fromTheLoginGuideTheAppGoesOnToMain() {
        Intent intent = new Intent(app, DeviceScanActivity.class).putExtra("flag", 520);
        DeviceScanActivity activity = scanAndTap(intent);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
