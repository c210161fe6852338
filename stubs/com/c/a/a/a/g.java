// Stand-in for Retrofit's RxJava 2 call adapter factory under its obfuscated name: a() is
// create(); a call becomes an io.reactivex.Single that runs it when subscribed, and emits the
// decoded body, or an error for an HTTP error reply.
package com.c.a.a.a;

import c.b_2;
import c.r;

import io.reactivex.Single;

public final class g {

    public static g a() {
        return new g();
    }

    public <T> Single<T> adapt(b_2<T> call) {
        return new Single<>(io.reactivex.rxjava3.core.Single.fromCallable(() -> {
            r<T> response = call.execute();
            if (!response.c()) {
                throw new RuntimeException("HTTP " + response.code() + " " + response.b());
            }
            return response.d();
        }));
    }
}
