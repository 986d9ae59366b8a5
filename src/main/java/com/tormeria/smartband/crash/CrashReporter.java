/*
 * Works across two runs. init installs an uncaught-exception handler that writes the trace to a
 * file in the given cache directory. On the next start, hasSavedCrashTrace tells whether a report
 * can be offered, and appendSavedCrashTrace then moves the trace into the report and deletes the
 * file. appendApplicationInfo and appendDeviceInfo add context lines to the same StringBuilder.
 * All state is static, so init must run before any other call.
 */
package com.tormeria.smartband.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tormeria.smartband.AppApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves the stack trace of an uncaught exception to a file before handing it on to the previous
 * handler, so that the next start can offer to report it (MainActivity.checkAlerts).
 */
public class CrashReporter {
    private static final String CRASH_TRACE_FILENAME = "crash.trace";
    /**
     * Null until init; before that, saving is skipped, hasSavedCrashTrace returns false and
     * appendSavedCrashTrace appends nothing.
     */
    private static File crashTraceFile;
    /**
     * Keeps repeated init calls from wrapping the handler around itself.
     */
    private static boolean installed;

    public static synchronized void init(File cacheDir) {
        // Set before the guard, so a later init changes where traces go; the handler reads this
        // field at crash time and follows the change.
        crashTraceFile = new File(cacheDir, CRASH_TRACE_FILENAME);
        if (installed) {
            return;
        }
        installed = true;
        // The previous handler runs after the trace is saved, so the usual crash behaviour still
        // follows.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                saveCrashTrace(throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    static void saveCrashTrace(Throwable throwable) {
        if (crashTraceFile == null) {
            return;
        }
        // FileWriter without append overwrites the file, so only the latest crash is kept;
        // try-with-resources closes and flushes the file before the process goes down.
        try (PrintWriter writer = new PrintWriter(new FileWriter(crashTraceFile))) {
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
            // nothing can be done while the process is going down
        }
    }

    public static boolean hasSavedCrashTrace() {
        // An empty file, left by a write that failed after opening, does not count as a saved
        // trace.
        return crashTraceFile != null && crashTraceFile.exists() && crashTraceFile.length() > 0;
    }

    /**
     * Appends the saved trace and deletes it, so that each crash is offered for reporting once.
     */
    public static void appendSavedCrashTrace(StringBuilder report) throws IOException {
        if (crashTraceFile == null || !crashTraceFile.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(crashTraceFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                report.append(line).append('\n');
            }
        } finally {
            // Deleted in finally, so even a read that fails midway removes the file and the crash
            // is not offered twice; the IOException still reaches the caller.
            crashTraceFile.delete();
        }
    }

    /**
     * Reads the static AppApplication fields when the report is built, so the band state shown is
     * the current one, not the one at the time of the crash.
     */
    public static void appendApplicationInfo(StringBuilder report, AppApplication application) {
        PackageInfo pi = application.packageInfo();
        report.append("Package: ").append(pi.packageName).append('\n');
        report.append("Version: ").append(pi.versionName).append(" (").append(pi.versionCode).append(")\n");
        // Locale.US keeps the digits ASCII; Z appends the zone offset, e.g. +0100 for one hour
        // ahead of UTC.
        report.append("Time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date())).append('\n');
        report.append("Band: type ").append(AppApplication.band_type).append(", version ").append(AppApplication.bandVersion)
                .append(AppApplication.isConnected ? ", connected" : ", not connected").append('\n');
    }

    public static void appendDeviceInfo(StringBuilder report, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        report.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append(" (").append(Build.PRODUCT).append(")\n");
        report.append("Android: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
        report.append("Display: ").append(dm.widthPixels).append('x').append(dm.heightPixels).append(" @").append(dm.densityDpi).append("dpi\n");
        // Printed as language_country, e.g. en_US.
        report.append("Locale: ").append(Locale.getDefault()).append('\n');
    }
}
