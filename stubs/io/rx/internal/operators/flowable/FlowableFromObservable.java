// Stand-in for RxJava 2's FlowableFromObservable under the renamed package io.rx: keeps the
// Observable it converts; no Flowable is subscribed to in this project.
package io.rx.internal.operators.flowable;

import io.rx.BackpressureSource;
import io.rx.Observable;

public final class FlowableFromObservable<T> extends BackpressureSource<T> {
    final Observable<T> upstream;

    public FlowableFromObservable(Observable<T> upstream) {
        this.upstream = upstream;
    }
}
