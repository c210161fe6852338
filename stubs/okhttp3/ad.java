// Stand-in for OkHttp's ResponseBody under its obfuscated name.
package okhttp3;

public class ad extends ResponseBody {

    public ad(byte[] bytes, MediaType type) {
        super(bytes, type);
    }
}
