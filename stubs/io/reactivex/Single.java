// Stand-in for RxJava 2's Single, over RxJava 3: subscribeOn, observeOn and subscribeWith.
package io.reactivex;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Offers only these three operators, each wrapping an RxJava 3 Single.
 */
public final class Single<T> {

    private final io.reactivex.rxjava3.core.Single<T> single;

    public Single(io.reactivex.rxjava3.core.Single<T> single) {
        this.single = single;
    }

    public Single<T> subscribeOn(Scheduler scheduler) {
        return new Single<>(single.subscribeOn(scheduler));
    }

    public Single<T> observeOn(Scheduler scheduler) {
        return new Single<>(single.observeOn(scheduler));
    }

    public <E extends SingleObserver<? super T>> E subscribeWith(E observer) {
        return single.subscribeWith(observer);
    }
}
