// Stand-in for Retrofit's Call under its obfuscated name: a(callback) is enqueue.
package c;

import java.io.IOException;

public interface b_2<T> {

    /** enqueue(callback): the callback runs on the main thread. */
    void a(d_2<T> callback);

    r<T> execute() throws IOException;
}
