/*
 * Checks the consent gate at start-up. LauncherActivity shows PrivacyDialog until isAgreePrivacy
 * is stored; agreeing stores it and opens MySplashActivity, which opens MainActivity, while
 * disagreeing finishes the launcher. A tapped notification waits on the same dialog, and stored
 * consent skips it. Robolectric gives each test a fresh application, so consent stored in one test
 * does not leak into another.
 */
package com.tormeria.smartband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.tormeria.smartband.launch.Host;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.dfu.NotificationActivity;
import com.tormeria.smartband.ui.fragment.HomeFragment;
import com.tormeria.smartband.ui.fragment.SlidingFragment;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherAsksForConsentThenSplashOpensTheMainScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // Nothing may start while the dialog is up.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        dialog.findViewById(R.id.privacy_agree).performClick();
        assertTrue(SPUtils.getBoolean(RuntimeEnvironment.getApplication(), "isAgreePrivacy"));
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MySplashActivity.class.getName(), splash.getComponent().getClassName());

        // The splash is built with the launcher's intent, so whatever that intent carries reaches
        // it.
        MySplashActivity splashActivity = Robolectric.buildActivity(MySplashActivity.class, splash).setup().get();
        Intent main = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // MainActivity binds WearfitService, so the binder must be registered before MainActivity
        // is built.
        Host.runWearfitService(RuntimeEnvironment.getApplication());
        FragmentActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Runs the work MainActivity posted during setup, such as fragment transactions, before
        // the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        // Each flag is ORed over the whole fragment list, so the order of fragments does not
        // matter.
        boolean home = false, drawer = false;
        for (androidx.fragment.app.Fragment f : mainActivity.getSupportFragmentManager().getFragments()) {
            home |= f instanceof HomeFragment;
            drawer |= f instanceof SlidingFragment;
        }
        assertTrue("home shown", home);
        assertTrue("drawer shown", drawer);
    }

    @Test
    public void disagreeClosesTheLauncherWithoutConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_disagree).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(SPUtils.getBoolean(RuntimeEnvironment.getApplication(), "isAgreePrivacy"));
        // Disagreeing starts no other screen.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aNotificationTappedBeforeConsentWaitsOnTheDialogThenOpensTheLauncher() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The notification screen stays open while the dialog is shown, then finishes only after
        // starting the launcher.
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isAgreePrivacy", true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes whether no dialog was ever created or one exists but is not showing.
        assertFalse(dialog != null && dialog.isShowing());
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(splash);
        assertEquals(MySplashActivity.class.getName(), splash.getComponent().getClassName());
    }
}
