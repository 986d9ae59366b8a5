/*
 * Runs WearfitService against a Band object registered under a fixed MAC and checks the link end
 * to end: connecting, the version exchange, syncing history into the LitePal database and
 * reconnecting after the band drops out of range. The test class registers itself on the default
 * EventBus so that onEvent can record the sync-done event, which the first test waits for. Each
 * test starts the service with the device address and destroys it in tearDown, along with the
 * static connected flag.
 */
package com.tormeria.smartband.ui.biaopan.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.DBModel;
import com.tormeria.smartband.model.SleepModel;
import com.tormeria.smartband.model.event.BaseEvent;
import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import de.greenrobot.event.EventBus;
import standin.band.Band;
import standin.band.BandRadio;

/**
 * The app's own band link (WearfitService on WearfitManager) against the band stand-in.
 * Kept out of src/test/java until WearfitService compiles (it needs ui.MainActivity); it passed in a
 * trial build where it did.
 */
@RunWith(RobolectricTestRunner.class)
public class WearfitServiceTest {
    private static final String MAC = "C0:11:22:33:44:55";
    private Context context;
    private Band band;
    private ServiceController<WearfitService> service;
    /**
     * Written from the event callback and read by the waiting lambda, so it is only set once the
     * band's history sync reports done.
     */
    private boolean synced;

    /**
     * The default EventBus calls this public onEvent method for each posted BaseEvent once the
     * test is registered. Only the BLE_0X51_0X52 event sets the flag.
     */
    public void onEvent(BaseEvent event) {
        if (event.getEventType() == BaseEvent.EventType.BLE_0X51_0X52) synced = true;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        SPUtils.putString(context, "DEVICE_ADDRESS", MAC);
        band = BandRadio.install(MAC, "W1");
        // Registration comes before the service starts, so no event posted while the service
        // connects can be missed.
        EventBus.getDefault().register(this);
        Intent start = new Intent(context, WearfitService.class);
        start.putExtra(WearfitService.EXTRA_DEVICE_ADDRESS, MAC);
        // create() then startCommand with flags 0 and start id 1 delivers the intent, carrying the
        // device address, the way a started service would receive it.
        service = Robolectric.buildService(WearfitService.class, start).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // Unregistering keeps later tests' events from reaching this finished instance.
        EventBus.getDefault().unregister(this);
        service.destroy();
        AppApplication.isConnected = false;
    }

    @Test
    public void connectsAsksTheVersionAndSyncsTheBandsHistoryIntoTheDatabase() {
        assertTrue(BandRadio.runUntil(() -> AppApplication.isReceiveVersionInfo, 5000));
        assertTrue(AppApplication.isConnected);
        assertTrue(service.get().isConnected());
        // The band type stored in AppApplication must match what the band reported.
        assertEquals(band.bandType, AppApplication.band_type);

        // Step data is asked for from 24 hours back and sleep from 48 hours back, so the band's
        // recent history falls inside both ranges.
        long since = System.currentTimeMillis() - 24 * 3600_000L;
        CommandManager.getInstance(context).setSyncData(since);
        CommandManager.getInstance(context).setSyncSleepData(since - 24 * 3600_000L);
        assertTrue(BandRadio.runUntil(() -> synced, 10000));

        // The heart-rate query starts a minute before the sync point, so records that fall exactly
        // on it still count.
        List<DBModel> heartRates = DataSupport.where("macAddress = ? and type = 1 and heartRate != 0 and timeInMillis >= ?",
                MAC, String.valueOf(since - 60_000L)).find(DBModel.class);
        assertFalse(heartRates.isEmpty());
        assertFalse(DataSupport.where("macAddress = ? and type = 1 and stepCount != 0", MAC).find(DBModel.class).isEmpty());
        assertFalse(DataSupport.where("bandAddress = ?", MAC).find(SleepModel.class).isEmpty());
    }

    @Test
    public void reconnectsAfterTheLinkIsLost() {
        assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected && band.isConnected(), 5000));

        band.setInRange(false);
        // Once the band is out of range, the disconnect must reach AppApplication.isConnected
        // within 3 s.
        assertTrue(BandRadio.runUntil(() -> !AppApplication.isConnected, 3000));
        band.setInRange(true);

        // the service's retry timer (every 6 s) connects again
        assertTrue(BandRadio.runUntil(() -> AppApplication.isConnected && band.isConnected(), 15000));
        // A battery request after reconnecting checks that commands and replies pass over the new
        // link.
        CommandManager.getInstance(context).getBattery();
        assertTrue(BandRadio.runUntil(() -> AppApplication.batteryPercent == band.battery, 3000));
    }
}
