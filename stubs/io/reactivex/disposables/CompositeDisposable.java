// Stand-in for RxJava 2's CompositeDisposable, over RxJava 3.
package io.reactivex.disposables;

import io.reactivex.rxjava3.disposables.Disposable;

public class CompositeDisposable {

    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables =
            new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Takes RxJava 3 disposables, not RxJava 2 ones.
     */
    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }

    public void dispose() {
        disposables.dispose();
    }
}
