/*
 * Boots the app outside a test task. main starts an AppServer and publishes its address, then has
 * JUnitCore run only Boot.boot, because Robolectric's runner is what supplies the Android classes.
 * boot follows up to five activities from the launcher intent, capturing each screen and any
 * dialog still showing through show. The exit code is the JUnit verdict, and each failure's trace
 * goes to standard error.
 */
package com.tormeria.smartband.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.band.BandRadio;
import standin.server.AppServer;

/**
 * The start command (README): does the host's part and no more. It starts the app-server stand-in, points the
 * app at it, puts the band stand-in on Robolectric's Bluetooth, boots the app under Robolectric from the manifest's launcher intent and follows the screens it
 * opens (agreeing to the privacy dialog), printing each screen's visible texts and writing a PNG of it to
 * target/screens/.
 */
public final class Launch {
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer();
        // The property is set before JUnitCore starts the test, so it is already in place when the
        // app boots inside Robolectric.
        System.setProperty("smartband.server", server.start());
        Result r = new JUnitCore().run(Request.method(Boot.class, "boot"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        // System.exit hands the verdict to whatever launched the process, 0 on success and 1
        // otherwise, and ends the JVM even if threads the app started are still alive.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw() produce real pixels for the PNGs. The qualifiers give a
     * 360x640 dp screen at xhdpi, a density of 2, so 720x1280 px, which are the same bounds show
     * measures within.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Boot {
        /**
         * Counts captures across both screens and dialogs, so the file names sort in the order
         * they were shown.
         */
        private int shot;

        @Test
        public void boot() throws Exception {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            System.out.println("application: " + ctx.getClass().getName());
            BandRadio.install("C4:7C:8D:6A:10:01", "B57");
            Host.runWearfitService(RuntimeEnvironment.getApplication());
            // The cap of five ends the walk even when screens keep starting one another.
            for (int screens = 0; intent != null && screens < 5; screens++) {
                Activity a = start(intent);
                show(a.getClass().getSimpleName(), a.getWindow().getDecorView());
                // The latest dialog can belong to an earlier screen, so it is captured and
                // answered only while it is still showing.
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) {
                    show(d.getClass().getSimpleName(), d.getWindow().getDecorView());
                    View agree = d.findViewById(com.tormeria.smartband.R.id.privacy_agree);
                    if (agree != null) {
                        System.out.println("-> agree");
                        agree.performClick();
                        // Idling runs what the click posted, so any activity it starts is recorded
                        // before the next started intent is read.
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                }
                intent = shadowOf(a).getNextStartedActivity();
                // An intent without a component names no class that start could load, so it is
                // reported and the walk ends.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("-> " + intent + " (outside the app)");
                    intent = null;
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static Activity start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and becoming visible.
            // Idling then runs the work the app posted during those steps.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        }

        private void show(String name, View root) throws IOException {
            System.out.println("== " + name);
            texts(root);
            // A root that has no size yet is measured within the 720x1280 px screen and laid out
            // at its measured size.
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            // Math.max keeps both sides at least 1, since a bitmap cannot be created with a zero
            // dimension.
            int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // shot is incremented first, so the first capture of MainActivity becomes
            // target/screens/01-MainActivity.png.
            File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file + ")");
        }

        private static void texts(View v) {
            // isShown is false if this view or any ancestor is not visible, so whole hidden
            // subtrees are skipped.
            if (!v.isShown()) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("   " + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i));
            }
        }
    }
}
