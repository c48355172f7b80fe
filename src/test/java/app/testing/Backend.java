/*
 * Starts a BackendServer and publishes its address through the system properties that the app
 * reads for its API base URL and its OSS endpoint. It also gives tests a polling wait that keeps
 * the main looper running while asynchronous results arrive.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Starts the back-end stand-in and points the app's API and OSS settings at it; waits for Rx results on the main looper. */
public class Backend {

    protected Backend() {
    }

    public static BackendServer start(String seed) {
        BackendServer server = new BackendServer(seed);
        server.start();
        System.setProperty("api.base.url", server.url());
        // The OSS endpoint is the same address with the /app/ segment removed.
        System.setProperty("oss.endpoint", server.url().replace("/app/", ""));
        return server;
    }

    /**
     * Polls the condition for up to 10000 ms. Between checks it runs whatever is due on the main
     * looper and sleeps 5 ms so background threads can deliver. A timeout or an interrupt turns
     * into an AssertionError.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
