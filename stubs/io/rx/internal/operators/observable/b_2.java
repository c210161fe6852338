// Stand-in for RxJava 2's ObservableIgnoreElementsCompletable (obfuscated b_2) under the renamed
// package io.rx: keeps its source; no Completable is subscribed to in this project.
package io.rx.internal.operators.observable;

import io.rx.Completable;
import io.rx.Observable;

public final class b_2<T> extends Completable {
    final Observable<T> source;

    public b_2(Observable<T> source) {
        this.source = source;
    }
}
