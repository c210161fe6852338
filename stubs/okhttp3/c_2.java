// Stand-in for OkHttp's Cache under its obfuscated name: the directory and size the app gives its
// client. The client makes every request afresh: nothing is kept here.
package okhttp3;

import java.io.File;

public final class c_2 {

    final File directory;
    final long maxSize;

    public c_2(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
