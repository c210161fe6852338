// Stand-in for RxJava 2's DisposableSingleObserver: RxJava 3's, under the RxJava 2 name.
package io.reactivex.observers;

public abstract class DisposableSingleObserver<T>
        extends io.reactivex.rxjava3.observers.DisposableSingleObserver<T> {
}
