// Stand-in for OkHttp's ResponseBody: the bytes of a reply, read as text or as a stream.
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
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public InputStream byteStream() {
        return new ByteArrayInputStream(bytes);
    }

    public long contentLength() {
        return bytes.length;
    }
}
