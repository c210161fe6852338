// Stand-in for RxJava 2's Observable-to-Flowable operator (obfuscated c_2) under the renamed
// package io.rx: keeps its source; no Flowable is subscribed to in this project.
package io.rx.internal.operators.observable;

import io.rx.Observable;
import io.rx.d_2;

public final class c_2<T> extends d_2<T> {
    final Observable<T> source;

    public c_2(Observable<T> source) {
        this.source = source;
    }
}
