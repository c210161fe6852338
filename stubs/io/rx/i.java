// Stand-in for RxJava 2's Maybe (obfuscated i) under the renamed package io.rx: only the type that
// Observable.toMaybe returns; nothing here subscribes to it.
package io.rx;

public abstract class i<T> {
}
