// Stand-in for OkHttp's Response: the status and body of a reply; d() is isSuccessful(), h() is
// body().
package okhttp3;

public final class Response {

    private final int code;
    private final String message;
    private final ad body;

    public Response(int code, String message, ad body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    /** isSuccessful() */
    public boolean d() {
        return code >= 200 && code < 300;
    }

    /** body() */
    public ad h() {
        return body;
    }
}
