/*
 * Shares one event server among all test classes of a run and lets tests wait for work that
 * finishes on other threads or on the main looper. start must run before anything reads the API
 * URL. await then drives the looper until a condition holds.
 */
package a2z.Mobile.BaseMultiEvent;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.EventServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in event server once, with the sample data of stubs/server/data, and points
 * the app at it; call it before the application is made.
 */
public final class TestServer {
    /**
     * Static, so every test class in the same JVM reuses this server and any responses already put
     * on it.
     */
    private static EventServer server;

    private TestServer() {
    }

    public static synchronized EventServer start() throws IOException {
        if (server == null) {
            server = new EventServer(0).load(Paths.get("stubs/server/data")).start();
            System.setProperty("a2z.api.url", server.url());
        }
        return server;
    }

    /**
     * Runs the main looper, its clock 50 ms on each turn, until the condition holds; fails after ten
     * seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met on the last turn
            // still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                // The short real sleep gives work on other threads time to progress between turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
