// Stand-in for OkHttp's RequestBody: a typed body that writes itself; bodies made of a string or
// of a file's bytes.
package okhttp3;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class RequestBody {

    public abstract MediaType contentType();

    public abstract void writeTo(OutputStream out) throws IOException;

    /**
     * Always UTF-8 with the type unchanged; OkHttp uses the type's charset or appends
     * charset=utf-8 when it has none.
     */
    public static RequestBody create(MediaType type, String content) {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(bytes);
            }
        };
    }

    public static RequestBody create(MediaType type, File file) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                Files.copy(file.toPath(), out);
            }
        };
    }
}
