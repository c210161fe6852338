// Stand-in for RxJava 2's FlowableOnBackpressureError under the renamed package io.rx: keeps its
// source; no Flowable is subscribed to in this project.
package io.rx.internal.operators.flowable;

import io.rx.BackpressureSource;

public final class FlowableOnBackpressureError<T> extends BackpressureSource<T> {
    final BackpressureSource<T> source;

    public FlowableOnBackpressureError(BackpressureSource<T> source) {
        this.source = source;
    }
}
