// Stand-in for Retrofit's Response.
package retrofit2;

import okhttp3.ResponseBody;

/**
 * Built by constructor here; Retrofit uses Response.success and Response.error.
 */
public final class Response<T> {

    private final okhttp3.Response raw;
    private final T body;

    Response(okhttp3.Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.message();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return isSuccessful() ? null : raw.body();
    }
}
