// Stand-in for RxJava 2's Completable under the renamed package io.rx: only the type that
// Observable.toCompletable returns; nothing here subscribes to it.
package io.rx;

public abstract class Completable {
}
