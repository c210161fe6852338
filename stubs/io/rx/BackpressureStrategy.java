// Stand-in for RxJava 2's BackpressureStrategy under the renamed package io.rx: the strategies that
// Observable.toFlowableWithStrategy chooses between.
package io.rx;

public enum BackpressureStrategy {
    MISSING, ERROR, BUFFER, DROP, LATEST
}
