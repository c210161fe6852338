// Stand-in for RxJava 2's Observable-to-Maybe operator (obfuscated d_2) under the renamed package
// io.rx: keeps its source and default item; no Maybe is subscribed to in this project.
package io.rx.internal.operators.observable;

import io.rx.Observable;
import io.rx.i;

public final class d_2<T> extends i<T> {
    final Observable<T> source;
    final T defaultItem;

    public d_2(Observable<T> source, T defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }
}
