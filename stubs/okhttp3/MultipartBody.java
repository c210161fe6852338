// Stand-in for OkHttp's MultipartBody: a multipart/form-data body made of parts, each with its form
// name, an optional file name and its own body; Part.createFormData names a part of the form.
package okhttp3;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public final class MultipartBody extends RequestBody {

    public static final MediaType FORM = MediaType.parse("multipart/form-data");

    private final String boundary = UUID.randomUUID().toString();
    private final List<Part> parts;

    public MultipartBody(List<Part> parts) {
        this.parts = parts;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data; boundary=" + boundary);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (Part part : parts) {
            // Names go between the quotes as given, unlike OkHttp, which escapes quotes and line
            // breaks in them.
            String disposition = "form-data; name=\"" + part.name + "\""
                    + (part.fileName == null ? "" : "; filename=\"" + part.fileName + "\"");
            MediaType type = part.body.contentType();
            // No per-part Content-Length is written, which OkHttp adds when a part's length is
            // known.
            write(out, "--" + boundary + "\r\nContent-Disposition: " + disposition + "\r\n"
                    + (type == null ? "" : "Content-Type: " + type + "\r\n") + "\r\n");
            part.body.writeTo(out);
            write(out, "\r\n");
        }
        write(out, "--" + boundary + "--\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    public static final class Part {
        final String name;
        final String fileName;
        final RequestBody body;

        private Part(String name, String fileName, RequestBody body) {
            this.name = name;
            this.fileName = fileName;
            this.body = body;
        }

        public static Part createFormData(String name, String fileName, RequestBody body) {
            return new Part(name, fileName, body);
        }
    }
}
