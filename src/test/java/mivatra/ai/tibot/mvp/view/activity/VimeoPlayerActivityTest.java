/*
 * Robolectric tests of the video player screen, which is handed a full video link and plays a
 * stream it reads from the backend started in setUp. One test expects the 720p stream URL under
 * the backend's base. One expects an unknown id to stop the spinner with nothing played. One
 * serves a config whose video object is empty from a local HTTP server.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import backend.Backend;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import mivatra.ai.tibot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VimeoPlayerActivityTest {

    /**
     * Base URL returned by Backend.start; it prefixes the expected stream address and is put back
     * after the local-server test.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = Backend.start();
    }

    /** The home card or a care step hands the whole vimeo.com link. */
    private VimeoPlayerActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VimeoPlayerActivity.class).putExtra("vimeoId", link);
        return Robolectric.buildActivity(VimeoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void careVideoPlaysThe720pStreamOfItsConfig() throws Exception {
        VideoView player = open("https://vimeo.com/100001").findViewById(R.id.playerView);

        Screens.await(() -> shadowOf(player).getVideoURIString() != null);
        // For the link ending in 100001 the expected URI is base + video/100001/720p.mp4, so the
        // id comes from the link's last path segment.
        assertEquals(base + "video/100001/720p.mp4", shadowOf(player).getVideoURIString());
    }

    @Test
    public void unknownVideoHidesTheSpinnerAndPlaysNothing() throws Exception {
        VimeoPlayerActivity activity = open("https://vimeo.com/999999");
        View spinner = activity.findViewById(R.id.spin_kit);

        Screens.await(() -> spinner.getVisibility() == View.GONE);
        assertNull(shadowOf((VideoView) activity.findViewById(R.id.playerView)).getVideoURIString());
    }

    @Test
    public void aConfigWithoutTheVideoFieldsHidesTheSpinner() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; a backlog of 0 takes
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"video\":{}}".getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte count of the UTF-8 body, which must match what is
            // written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The screen is pointed at this server through the tibot.base.url property; the finally
        // block restores the base from setUp even if the wait fails.
        System.setProperty("tibot.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            View spinner = open("https://vimeo.com/100001").findViewById(R.id.spin_kit);
            Screens.await(() -> spinner.getVisibility() == View.GONE);
        } finally {
            server.stop(0);
            System.setProperty("tibot.base.url", base);
        }
    }
}
