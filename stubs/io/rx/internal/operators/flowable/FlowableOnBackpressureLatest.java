// Stand-in for RxJava 2's FlowableOnBackpressureLatest under the renamed package io.rx: keeps its
// source; no Flowable is subscribed to in this project.
package io.rx.internal.operators.flowable;

import io.rx.BackpressureSource;

public final class FlowableOnBackpressureLatest<T> extends BackpressureSource<T> {
    final BackpressureSource<T> source;

    public FlowableOnBackpressureLatest(BackpressureSource<T> source) {
        this.source = source;
    }
}
