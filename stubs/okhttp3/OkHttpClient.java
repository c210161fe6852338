// Stand-in for OkHttp's OkHttpClient and its Builder: makes the calls over
// java.net.HttpURLConnection; enqueued calls run on background threads.
package okhttp3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Cache from the builder is kept but never read or written, so every call goes to the network,
 * unlike OkHttp, which caches replies.
 */
public final class OkHttpClient {

    private static final ExecutorService DISPATCHER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "OkHttp Dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    final Cache cache;

    private OkHttpClient(Cache cache) {
        this.cache = cache;
    }

    public Call newCall(Request request) {
        // A Call may run more than once, unlike OkHttp, which throws IllegalStateException on a
        // second run.
        return new Call() {
            @Override
            public Response execute() throws IOException {
                return OkHttpClient.execute(request);
            }

            @Override
            public void enqueue(Callback callback) {
                Call call = this;
                DISPATCHER.execute(() -> {
                    Response response;
                    try {
                        response = execute();
                    } catch (IOException e) {
                        callback.onFailure(call, e);
                        return;
                    }
                    try {
                        callback.onResponse(call, response);
                    } catch (IOException e) {
                        callback.onFailure(call, e);
                    }
                });
            }
        };
    }

    private static Response execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        try {
            connection.setRequestMethod(request.method);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                MediaType type = request.body.contentType();
                if (type != null) {
                    connection.setRequestProperty("Content-Type", type.toString());
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    request.body.writeTo(out);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(bytes);
                }
            }
            String type = connection.getContentType();
            return new Response(code, connection.getResponseMessage(),
                    new ResponseBody(bytes.toByteArray(), type == null ? null : MediaType.parse(type)));
        } finally {
            connection.disconnect();
        }
    }

    public static final class Builder {

        private Cache cache;

        public Builder cache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(cache);
        }
    }
}
