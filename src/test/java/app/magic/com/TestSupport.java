package app.magic.com;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.fail;

/**
 * Shared by the tests: the stand-in server (one per JVM, on a free port) and waiting for work that
 * runs on other threads.
 */
public final class TestSupport {

    private static StandInServer server;

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once per JVM, points the remote config stand-in at it (system
     * property remote.config.url) and returns its base URL.
     */
    public static synchronized String server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("remote.config.url", server.baseUrl() + "/remote-config");
        }
        return server.baseUrl();
    }

    /** Idles the main looper and sleeps ~20 ms until the condition holds; fails after ~20 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /**
     * Run after each test: replies, queries and image loads that other threads post to the main looper
     * run while this test still owns it, until none has come for half a second (at most ~5 s). A post
     * that came after the test ended would run in the next test's set-up, on views of a closed test.
     */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 5_000;
        while (System.currentTimeMillis() - quietSince < 500 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (!Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
        }
    }
}
