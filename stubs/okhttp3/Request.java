// Stand-in for OkHttp's Request: method, address, headers and an optional body.
package okhttp3;

import java.net.URL;
import java.util.Map;

public final class Request {

    final String method;
    final URL url;
    final Map<String, String> headers;
    final RequestBody body;

    public Request(String method, URL url, Map<String, String> headers, RequestBody body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
