/*
 * Checks the About screen's version display and version check, the help answers reached from
 * About, and the agreement and privacy screens against an AppServer started once for the class.
 * The server's address sits in the smartband.server system property for the class's duration. Each
 * test tells the server what to answer before it clicks. Answers arrive off the main thread, so
 * waitFor sleeps in real time and idles the main looper until the handled result is visible.
 */
package com.tormeria.smartband.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormeria.rossini.ui.activity.UserAgreement;
import com.calsalio.common.utils.CommonUtils;
import com.tormeria.smartband.R;
import com.tormeria.smartband.kotlin.PrivacyActivity;
import com.tormeria.smartband.ui.help.HelpActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.AppServer;

/**
 * About (version and the version check against the app server), help (the common questions) and
 * the user agreement and privacy policy loaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpLegalTest {
    /**
     * Static, so published apps and texts set by one test stay on the server for later tests in
     * the class.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        // The address start() returns is stored before any test runs.
        System.setProperty("smartband.server", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after the server stops so later test classes do not see a stopped server's
        // address.
        System.clearProperty("smartband.server");
    }

    /** Runs the main looper until the server's answer has been handled there. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 turns of 25 ms, about 5 s; each turn idles the main looper so results posted
        // there get handled, and the final assert reports a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void versionCheckOffersANewerReleaseAndSaysWhenUpToDate() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());

        // Published with number 1, the check must end with the no-newer-version toast and no
        // dialog.
        server.publishApp(1, "same", "", 0);
        about.findViewById(R.id.item_version_detection).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.nofind_latest_version), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // With number 2 and a download address on the server, the check offers an update; the
        // dialog's message is the text passed here.
        server.publishApp(2, "Faster sync", server.baseUrl() + "/app.apk", 0);
        about.findViewById(R.id.item_version_detection).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Faster sync", shadowOf(offer).getMessage().toString());
    }

    @Test
    public void helpOpensFromAboutAndAnswersAQuestion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.item_version_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent help = shadowOf(about).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // The help row opens an AlertDialog whose suggest_text2 holds the answer string.
        activity.findViewById(R.id.help_solve_how_charged).performClick();
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(answer);
        TextView text = answer.findViewById(R.id.suggest_text2);
        assertEquals(activity.getString(R.string.help_how_charged_answer), text.getText().toString());
    }

    @Test
    public void userAgreementAndPrivacyPolicyShowTheServersTexts() throws Exception {
        server.setUserAgreement("wearfit", "<p>Terms of use</p>");
        // Privacy text is keyed by the same locale value CommonUtils.getLocale gives the app; the
        // agreement is keyed only by "wearfit".
        server.setPrivacyPolicy("wearfit", CommonUtils.getLocale(), "<p>Privacy</p>");
        Activity agreement = Robolectric.buildActivity(UserAgreement.class).setup().get();
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView agreementText = agreement.findViewById(R.id.webView);
        WebView privacyText = privacy.findViewById(R.id.webView);
        // Both screens fetch at once, and the wait ends only when both WebViews have received
        // loadDataWithBaseURL.
        waitFor(() -> shadowOf(agreementText).getLastLoadDataWithBaseURL() != null
                && shadowOf(privacyText).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Terms of use</p>", shadowOf(agreementText).getLastLoadDataWithBaseURL().data);
        assertEquals("<p>Privacy</p>", shadowOf(privacyText).getLastLoadDataWithBaseURL().data);
    }
}
