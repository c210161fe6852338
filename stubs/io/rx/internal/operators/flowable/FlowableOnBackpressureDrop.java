// Stand-in for RxJava 2's FlowableOnBackpressureDrop under the renamed package io.rx: keeps its
// source; no Flowable is subscribed to in this project.
package io.rx.internal.operators.flowable;

import io.rx.BackpressureSource;

public final class FlowableOnBackpressureDrop<T> extends BackpressureSource<T> {
    final BackpressureSource<T> source;

    public FlowableOnBackpressureDrop(BackpressureSource<T> source) {
        this.source = source;
    }
}
