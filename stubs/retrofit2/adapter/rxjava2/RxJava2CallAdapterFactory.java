// Stand-in for Retrofit's RxJava 2 call adapter factory: a call becomes an io.reactivex.Single that
// runs it when subscribed, and emits the decoded body, or an error for an HTTP error reply.
package retrofit2.adapter.rxjava2;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Response;

public final class RxJava2CallAdapterFactory {

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    public <T> Single<T> adapt(Call<T> call) {
        return new Single<>(io.reactivex.rxjava3.core.Single.fromCallable(() -> {
            Response<T> response = call.execute();
            if (!response.isSuccessful()) {
                throw new RuntimeException("HTTP " + response.code() + " " + response.message());
            }
            return response.body();
        }));
    }
}
