// Stand-in for Retrofit's RxJava 2 call adapter factory under its obfuscated name: a() is
// create(); a call becomes an io.a.i (Single) that runs it when subscribed, and emits the decoded
// body, or an error for an HTTP error reply.
package com.c.a.a.a;

import c.b_2;
import c.r;

import io.a.i;
import io.reactivex.rxjava3.core.Single;

public final class g {

    public static g a() {
        return new g();
    }

    public <T> i<T> adapt(b_2<T> call) {
        return new i<>(Single.fromCallable(() -> {
            r<T> response = call.execute();
            if (!response.c()) {
                throw new RuntimeException("HTTP " + response.code() + " " + response.b());
            }
            return response.d();
        }));
    }
}
