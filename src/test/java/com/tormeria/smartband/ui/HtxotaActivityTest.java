/*
 * Runs HtxotaActivity's update flow against a band on BandRadio. After create(), the test calls
 * connect and startOTA itself. It waits first for mDeviceReady and the supportota preference, then
 * for the band to report a higher subVersion with the image received.
 */
package com.tormeria.smartband.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tormeria.smartband.utils.SPUtils;
import com.tormeria.smartband.utils.permissions.PermissionGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

import standin.band.Band;
import standin.band.BandRadio;

/** The HTX firmware update: WearfitManager's OTA channels carry WorkOnBoads' transfer to the band. */
@RunWith(RobolectricTestRunner.class)
public class HtxotaActivityTest {
    private static final String MAC = "C0:11:22:33:44:66";

    @Test
    public void firmwareGoesOverTheOtaChannelsAndTheBandRestartsOnIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        Band band = BandRadio.install(MAC, "W1");
        int version = band.subVersion;
        HtxotaActivity activity = Robolectric.buildActivity(HtxotaActivity.class).create().get();

        activity.connect(MAC);
        assertTrue(BandRadio.runUntil(() -> ReflectionHelpers.getField(activity, "mDeviceReady"), 5000));
        assertTrue(SPUtils.getBoolean(activity, "supportota", false));

        byte[] image = new byte[1000];
        // Seed 1 gives the same 1000 bytes on every run, so a failing transfer can be repeated.
        new Random(1).nextBytes(image);
        activity.startOTA(image);

        // The band must report a sub-version one higher and hold exactly one received image, equal
        // byte for byte to what was sent.
        assertTrue(BandRadio.runUntil(() -> band.subVersion == version + 1, 20000));
        assertEquals(1, band.firmware().size());
        assertArrayEquals(image, band.firmware().get(0));
    }
}
