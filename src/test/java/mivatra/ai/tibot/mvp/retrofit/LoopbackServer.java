package mivatra.ai.tibot.mvp.retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * A JDK HTTP server on loopback that tibot.base.url points at while a test runs (a JUnit rule):
 * it answers every request with the status and JSON reply set here, and keeps what the last
 * request sent.
 */
public class LoopbackServer extends ExternalResource {

    public volatile int status = 200;
    public volatile String reply = "{}";
    public volatile String method;
    public volatile String path;
    public volatile String body;

    private HttpServer server;

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().toString();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("tibot.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    protected void after() {
        server.stop(0);
        System.clearProperty("tibot.base.url");
    }

    /**
     * Lets the replies to an earlier test's screens land now, then forgets what they showed or
     * started: a tab's requests can outlive the test that opened it.
     */
    public static void drainEarlierReplies() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException staleScreen) {
                // A reply to a screen of the earlier test that has since left: it is forgotten.
            }
        }
        org.robolectric.shadows.ShadowDialog.reset();
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Runs the main thread's posted work until done holds (the replies reach it from other threads). */
    public static void awaitOnMainThread(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("no reply within 10 s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
