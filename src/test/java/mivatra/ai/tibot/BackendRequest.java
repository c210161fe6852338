package mivatra.ai.tibot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One request to the backend stand-in at the tibot.base.url setting, sent beside the app, as the
 * doctor's side or another device of the user would send it.
 */
public final class BackendRequest {

    private BackendRequest() {
    }

    /** Sends the request: the token header when one is given, then the header name and value pairs. */
    public static HttpURLConnection send(String method, String path, String token, String contentType, byte[] body,
                                         String... headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("tibot.base.url") + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", contentType);
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        for (int i = 0; i < headers.length; i += 2) {
            connection.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return connection;
    }

    /** The text of a successful reply. */
    public static String text(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A JSON request, and the JSON object of its successful reply. */
    public static JsonObject json(String method, String path, String token, String body) throws IOException {
        byte[] bytes = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        return JsonParser.parseString(text(send(method, path, token, "application/json", bytes))).getAsJsonObject();
    }
}
