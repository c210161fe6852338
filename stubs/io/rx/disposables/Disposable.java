// Stand-in for RxJava 2's Disposable under the renamed package io.rx: a handle that cancels work.
package io.rx.disposables;

public interface Disposable {
    void dispose();
}
