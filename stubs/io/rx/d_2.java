// Stand-in for RxJava 2's Flowable (obfuscated d_2) under the renamed package io.rx: only the type
// that Observable.toFlowable returns; nothing here subscribes to it.
package io.rx;

public abstract class d_2<T> {
}
