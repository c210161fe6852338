// Stand-in for RxJava 2's ObservableSubscribeOn (obfuscated e) under the renamed package io.rx:
// subscribes to its source on the given Scheduler.
package io.rx.internal.operators.observable;

import io.rx.Observable;
import io.rx.Observer;
import io.rx.Scheduler;

public final class e<T> extends Observable<T> {
    final Observable<T> source;
    final Scheduler scheduler;

    public e(Observable<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        scheduler.schedule(() -> source.subscribe(observer));
    }
}
