// Stand-in for Retrofit's Response under its obfuscated name: b() is message(), c() isSuccessful(),
// d() body(), e() errorBody().
package c;

import okhttp3.ResponseBody;

public final class r<T> {

    private final okhttp3.Response raw;
    private final T body;

    r(okhttp3.Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public int code() {
        return raw.code();
    }

    public String b() {
        return raw.message();
    }

    public boolean c() {
        return raw.d();
    }

    public T d() {
        return body;
    }

    public ResponseBody e() {
        return c() ? null : raw.h();
    }
}
