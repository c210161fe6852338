// Stand-in for OkHttp's ResponseBody: the bytes of a reply; f() and string() read them as text,
// d() is byteStream(), b() is contentLength().
package okhttp3;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResponseBody {

    private final byte[] bytes;
    private final MediaType type;

    public ResponseBody(byte[] bytes, MediaType type) {
        this.bytes = bytes;
        this.type = type;
    }

    public MediaType contentType() {
        return type;
    }

    public String string() throws IOException {
        return f();
    }

    /** string() */
    public String f() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** byteStream() */
    public InputStream d() {
        return new ByteArrayInputStream(bytes);
    }

    /** contentLength() */
    public long b() {
        return bytes.length;
    }
}
