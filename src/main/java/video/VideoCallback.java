package video;

/**
 * fetchVideo reports each request through one of these methods, either on the calling thread or on
 * OkHttp's callback thread.
 */
public interface VideoCallback {
    /**
     * Called when download completes with the {@code VideoInfo} set
     */
    void onSuccess(VideoInfo videoInfo);

    /**
     * Called on an error.
     */
    void onError(Throwable e);
}
