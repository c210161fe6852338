/*
 * Receives a subscription's Disposable, then item, error and completion signals.
 */
package io.rx;

import io.rx.disposables.Disposable;

public interface Observer<T> {

    void onComplete();

    void onError(Throwable error);

    void onNext(T t);

    void onSubscribe(Disposable disposable);
}
