// Stand-in for RxJava 2's ObservableSource under the renamed package io.rx: what an Observer subscribes to.
package io.rx;

public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);
}
