/*
 * Plain JUnit with no Robolectric: CrashReporter.init is pointed at a temporary folder while a
 * recording default handler is in place. The test then feeds a crash to the handler init installed
 * and checks that the crash reached the earlier handler and was saved. Reading the report returns
 * the trace once, after which nothing is saved.
 */
package com.tormeria.smartband.crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A crash is kept for the report offered at the next start (MainActivity.checkAlerts) and still
 * reaches the handler that was there before.
 */
public class CrashReporterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Captured when the test instance is built, before the test replaces it, and restored after
     * each test so the JVM's real handler comes back.
     */
    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void crashIsSavedOnceAndHandedOn() throws Exception {
        final AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // Records whatever is handed on, so the test can check that the crash reached this earlier
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
        CrashReporter.init(tmp.getRoot());
        // The temporary folder starts empty, so nothing is saved yet.
        assertFalse(CrashReporter.hasSavedCrashTrace());

        IllegalStateException crash = new IllegalStateException("boom in onCreate");
        // Calls the installed handler directly instead of throwing, so the test thread does not
        // die.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn.get());
        assertTrue(CrashReporter.hasSavedCrashTrace());
        StringBuilder report = new StringBuilder();
        CrashReporter.appendSavedCrashTrace(report);
        assertTrue(report.toString().contains("IllegalStateException: boom in onCreate"));
        // The saved trace includes its stack frames, which name this test class as the thrower.
        assertTrue(report.toString().contains("CrashReporterTest"));
        // Reading the trace consumes it, so it can be reported only once.
        assertFalse(CrashReporter.hasSavedCrashTrace());
    }
}
