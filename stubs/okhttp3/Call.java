// Stand-in for OkHttp's Call: one HTTP exchange, run now or on a background thread.
package okhttp3;

import java.io.IOException;

public interface Call {

    Response execute() throws IOException;

    void enqueue(Callback callback);
}
