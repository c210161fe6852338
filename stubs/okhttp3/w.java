// Stand-in for OkHttp's MultipartBody under its obfuscated name: a multipart/form-data body made
// of parts (b_2 is Part), each with its form name, an optional file name and its own body.
package okhttp3;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class w extends ab {

    private final String boundary = UUID.randomUUID().toString();
    private final List<b_2> parts;

    public w(List<b_2> parts) {
        this.parts = parts;
    }

    @Override
    public MediaType contentType() {
        return MediaType.b("multipart/form-data; boundary=" + boundary);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (b_2 part : parts) {
            String disposition = "form-data; name=\"" + part.name + "\""
                    + (part.fileName == null ? "" : "; filename=\"" + part.fileName + "\"");
            MediaType type = part.body.contentType();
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

    public static class b_2 {
        final String name;
        final String fileName;
        final ab body;

        public b_2(String name, String fileName, ab body) {
            this.name = name;
            this.fileName = fileName;
            this.body = body;
        }
    }
}
