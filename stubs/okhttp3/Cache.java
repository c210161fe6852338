// Stand-in for OkHttp's Cache: the directory and size the app gives its client. The client makes
// every request afresh: nothing is kept here.
package okhttp3;

import java.io.File;

public final class Cache {

    final File directory;
    final long maxSize;

    public Cache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
