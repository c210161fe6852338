package video;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes the request for a video's player configuration, and the error for a reply that failed.
 */
class VideoClient {

    private static final String CONFIG_ADDRESS = "https://player.vimeo.com/video/%s/config";

    private final OkHttpClient client = new OkHttpClient.Builder().build();

    /**
     * The access token, when there is one, goes as a bearer token.
     */
    Call createCall(String videoId, String accessToken) throws IOException {
        Map<String, String> headers = new HashMap<>();
        if (accessToken != null) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        URL address = new URL(RetrofitClient.atBase(String.format(CONFIG_ADDRESS, videoId)));
        return client.newCall(new Request("GET", address, headers, null));
    }

    Throwable errorFromResponse(Response response) {
        return new IOException("Video configuration request failed: " + response.code() + " " + response.message());
    }
}
