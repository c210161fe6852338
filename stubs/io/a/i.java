// Stand-in for RxJava 2's Single under its obfuscated name, over RxJava 3: b(s) is subscribeOn,
// a(s) observeOn, c(o) subscribeWith; the real names are there too.
package io.a;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class i<T> {

    private final Single<T> single;

    public i(Single<T> single) {
        this.single = single;
    }

    public i<T> subscribeOn(Scheduler scheduler) {
        return new i<>(single.subscribeOn(scheduler));
    }

    public i<T> observeOn(Scheduler scheduler) {
        return new i<>(single.observeOn(scheduler));
    }

    public <E extends SingleObserver<? super T>> E subscribeWith(E observer) {
        return single.subscribeWith(observer);
    }

    public i<T> b(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    public i<T> a(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    public <E extends SingleObserver<? super T>> E c(E observer) {
        return subscribeWith(observer);
    }
}
