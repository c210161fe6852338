// Stand-in for RxJava 2's FlowableOnBackpressureBuffer under the renamed package io.rx: keeps its
// source and settings; no Flowable is subscribed to in this project.
package io.rx.internal.operators.flowable;

import io.rx.BackpressureSource;

public final class FlowableOnBackpressureBuffer<T> extends BackpressureSource<T> {
    final BackpressureSource<T> source;
    final int bufferSize;
    final boolean unbounded;
    final boolean delayError;
    final Runnable onOverflow;

    public FlowableOnBackpressureBuffer(BackpressureSource<T> source, int bufferSize, boolean unbounded, boolean delayError, Runnable onOverflow) {
        this.source = source;
        this.bufferSize = bufferSize;
        this.unbounded = unbounded;
        this.delayError = delayError;
        this.onOverflow = onOverflow;
    }
}
