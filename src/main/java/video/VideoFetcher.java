/*
 * Lazily created singleton that starts an asynchronous HTTP request for a video id through
 * VideoClient. The outcome goes to the VideoCallback: a parsed VideoInfo on a successful reply,
 * otherwise an error.
 */
package video;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class VideoFetcher {

    private static VideoFetcher instance;

    private VideoFetcher() {
    }

    public static VideoFetcher getInstance() {
        if (instance == null) instance = new VideoFetcher();
        return instance;
    }

    public void fetchVideo(String vId, final String accToken, final VideoCallback callback) {
        // An empty id is reported through onError without building a client or sending a request.
        if (vId.length() == 0) {
            callback.onError(new IllegalArgumentException("Video identifier cannot be empty"));
            return;
        }
        final VideoClient client = new VideoClient();
        try {
            // OkHttp runs these callbacks on its own background thread, so callback code runs off
            // the caller's thread.
            client.createCall(vId, accToken).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        VideoInfo info;
                        try {
                            info = new VideoInfo(response.body().string());
                        } catch (org.json.JSONException e) {
                            callback.onError(e);
                            return;
                        }
                        callback.onSuccess(info);
                    } else {
                        callback.onError(client.errorFromResponse(response));
                    }
                }
            });
        } catch (IOException e) {
            callback.onError(e);
            e.printStackTrace();
        }
    }
}
