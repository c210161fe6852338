// Stand-in for Retrofit's Call.
package retrofit2;

import java.io.IOException;

public interface Call<T> {

    /** The callback runs on the main thread. */
    void enqueue(Callback<T> callback);

    Response<T> execute() throws IOException;
}
