// Stand-in for OkHttp's RequestBody under its obfuscated name: a typed body that writes itself.
package okhttp3;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ab {

    public abstract MediaType contentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
