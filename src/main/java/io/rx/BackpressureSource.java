/*
 * Adds backpressure handling to a reactive source. Each method wraps this source in a buffering,
 * dropping or latest-keeping operator and passes it through RxJavaPlugins.onAssembly, so an
 * installed assembly hook can replace the result. The default buffer capacity comes from a system
 * property read once at class load.
 */
package io.rx;

import io.rx.internal.functions.Functions;
import io.rx.internal.functions.ObjectHelper;
import io.rx.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.rx.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.rx.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.rx.plugins.RxJavaPlugins;

public abstract class BackpressureSource<T> {
    /**
     * Values below 1 become 1: a property of 0 gives 1, and an absent property gives 128.
     */
    static final int defaultBufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    public static int getDefaultBufferSize() {
        return defaultBufferSize;
    }

    public final BackpressureSource<T> onBackpressureBufferDefault() {
        return onBackpressureBuffer(getDefaultBufferSize(), false, true);
    }

    public final BackpressureSource<T> onBackpressureBuffer(int bufferSize, boolean delayError, boolean unbounded) {
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // The operator's constructor takes unbounded before delayError, the reverse of this
        // method's parameter order.
        return RxJavaPlugins.onAssembly(new FlowableOnBackpressureBuffer(this, bufferSize, unbounded, delayError, Functions.c));
    }

    public final BackpressureSource<T> onBackpressureDrop() {
        return RxJavaPlugins.onAssembly(new FlowableOnBackpressureDrop(this));
    }

    public final BackpressureSource<T> onBackpressureLatest() {
        return RxJavaPlugins.onAssembly(new FlowableOnBackpressureLatest(this));
    }
}
