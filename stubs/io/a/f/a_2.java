// Stand-in for RxJava 2's DisposableSingleObserver under its obfuscated name, over RxJava 3:
// a(T) is onSuccess, a(Throwable) onError.
package io.a.f;

public abstract class a_2<T> extends io.reactivex.rxjava3.observers.DisposableSingleObserver<T> {

    public abstract void a(T value);

    public abstract void a(Throwable error);

    @Override
    public final void onSuccess(T value) {
        a(value);
    }

    @Override
    public final void onError(Throwable error) {
        a(error);
    }
}
