/*
 * Checks that VideoFetcher rejects an empty video id by calling onError with an
 * IllegalArgumentException.
 */
package video;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFetcherTest {

    private Throwable error;

    @Test
    public void anEmptyIdGoesToOnError() {
        VideoFetcher.getInstance().fetchVideo("", null, new VideoCallback() {
            @Override
            public void onSuccess(VideoInfo videoInfo) {
            }

            @Override
            public void onError(Throwable e) {
                error = e;
            }
        });

        // Read right after fetchVideo returns, so the test passes only if onError runs before
        // fetchVideo returns.
        assertTrue(error instanceof IllegalArgumentException);
    }
}
