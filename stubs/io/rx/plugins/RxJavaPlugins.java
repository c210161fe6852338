// Stand-in for RxJava 2's RxJavaPlugins under the renamed package io.rx: no hooks can be set, so
// every hook hands its argument back unchanged and an error goes to the standard error stream.
package io.rx.plugins;

import io.rx.Observable;
import io.rx.Observer;

public final class RxJavaPlugins {
    private RxJavaPlugins() {
    }

    public static <T> T onAssembly(T source) {
        return source;
    }

    public static <T> Observer<? super T> onSubscribe(Observable<T> source, Observer<? super T> observer) {
        return observer;
    }

    public static Runnable onSchedule(Runnable runnable) {
        return runnable;
    }

    public static void onError(Throwable error) {
        error.printStackTrace();
    }
}
