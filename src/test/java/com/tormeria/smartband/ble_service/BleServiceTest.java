/*
 * Runs BleService against a BandRadio band: a local-broadcast receiver records each GATT action in
 * the order it arrives. The test then checks that connect leads to the connected and
 * services-discovered broadcasts, that the band sees the link, and that disconnect leads to the
 * disconnected broadcast.
 */
package com.tormeria.smartband.ble_service;

import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.band.Band;
import standin.band.BandRadio;

/** The pairing screen's link: BleService connects to the band and reports through local broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {
    private static final String MAC = "C0:11:22:33:44:88";

    @Test
    public void connectsToTheBandAndReportsTheConnection() {
        // Installs the band under MAC before the service starts, so connect has a device to reach.
        Band band = BandRadio.install(MAC, "W1");
        List<String> actions = new ArrayList<>();
        IntentFilter filter = new IntentFilter(BleService.ACTION_GATT_CONNECTED);
        filter.addAction(BleService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(BleService.ACTION_GATT_DISCONNECTED);
        // The receiver is registered before the service exists, so no early broadcast is missed;
        // actions is only appended to.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, filter);
        BleService service = Robolectric.setupService(BleService.class);

        // initialize must succeed before connect.
        assertTrue(service.initialize());
        assertTrue(service.connect(MAC, true));
        // Services are discovered after the connection, so this wait also covers
        // ACTION_GATT_CONNECTED, which is checked right after without waiting.
        assertTrue(BandRadio.runUntil(() -> actions.contains(BleService.ACTION_GATT_SERVICES_DISCOVERED), 3000));
        assertTrue(actions.contains(BleService.ACTION_GATT_CONNECTED));
        // Confirms the link from the band's side, not only from the broadcasts.
        assertTrue(band.isConnected());

        service.disconnect();
        // The disconnect is reported asynchronously, hence the wait of up to 3000 ms.
        assertTrue(BandRadio.runUntil(() -> actions.contains(BleService.ACTION_GATT_DISCONNECTED), 3000));
    }
}
