package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mivatra.ai.tibot.mvp.retrofit.LoopbackServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFetcherTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer();

    private final CountDownLatch done = new CountDownLatch(1);
    private VideoInfo info;
    private Throwable error;

    private final VideoCallback callback = new VideoCallback() {
        @Override
        public void onSuccess(VideoInfo videoInfo) {
            info = videoInfo;
            done.countDown();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done.countDown();
        }
    };

    @Test
    public void configReplyGivesTheUrlOfEachQuality() throws Exception {
        server.reply = "{\"video\":{\"duration\":95,\"title\":\"Moisturising\",\"owner\":{\"name\":\"Clinic\",\"id\":7},"
                + "\"thumbs\":{\"640\":\"http://thumbs/640.jpg\"}},\"request\":{\"files\":{\"progressive\":["
                + "{\"url\":\"http://cdn/720.mp4\",\"quality\":\"720p\"},{\"url\":\"http://cdn/360.mp4\",\"quality\":\"360p\"}]}}}";

        VideoFetcher.getInstance().fetchVideo("76979871", null, callback);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("/video/76979871/config", server.path);
        assertEquals("http://cdn/720.mp4", info.getQualityUrls().get("720p"));
        assertEquals("http://cdn/360.mp4", info.getQualityUrls().get("360p"));
    }

    @Test
    public void emptyIdOrHttpErrorGoesToOnError() throws Exception {
        VideoFetcher.getInstance().fetchVideo("", null, callback);
        assertTrue(error instanceof IllegalArgumentException);

        error = null;
        CountDownLatch failed = new CountDownLatch(1);
        server.status = 404;
        VideoFetcher.getInstance().fetchVideo("1", null, new VideoCallback() {
            @Override
            public void onSuccess(VideoInfo videoInfo) {
            }

            @Override
            public void onError(Throwable e) {
                error = e;
                failed.countDown();
            }
        });
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertTrue(error.getMessage().contains("404"));
    }
}
