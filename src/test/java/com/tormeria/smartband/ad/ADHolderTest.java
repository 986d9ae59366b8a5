/*
 * Runs the ad paths of MySplashActivity and StepActivity under Robolectric with the ad switch
 * stored as on. The splash tests step the main looper's clock and check that MainActivity is the
 * screen started, both with the ad shown and after ATSDK is initialised again. The step test
 * checks that a dialog is showing once the screen's setup work has run.
 */
package com.tormeria.smartband.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.tormeria.smartband.MySplashActivity;
import com.tormeria.smartband.ui.StepActivity;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.utils.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash ad, shown when the server's ad switch is on, always ends on the main screen; the step screen asks for
 * its interstitial when it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ADHolderTest {

    @Before
    public void adSwitchOn() {
        // isShowAd is the stored switch the splash reads; every test here starts with it on.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isShowAd", true);
    }

    @Test
    public void aShownAdEndsOnTheMainScreen() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        // idle runs only the posts already due, without moving the clock, so the ad is still up
        // and no screen has started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the ad shows first", shadowOf(splash).getNextStartedActivity());
        // Advancing six seconds runs the delayed posts due by then; by that point MainActivity
        // must have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theStepScreenShowsItsInterstitialOnOpening() {
        Robolectric.buildActivity(StepActivity.class).setup();
        // The interstitial request is posted during setup, so the looper is idled before looking
        // for its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());
    }

    @Test
    public void anAdThatFailsToLoadEndsOnTheMainScreen() {
        // ATSDK is initialised again here, before the splash is built; whatever the ad then does,
        // MainActivity must be started within six seconds.
        ATSDK.init(RuntimeEnvironment.getApplication(), "", "");
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
