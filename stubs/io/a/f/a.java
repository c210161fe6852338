// Stand-in for RxJava 2's DisposableSingleObserver under its other obfuscated spelling (see a_2).
package io.a.f;

public abstract class a<T> extends a_2<T> {
}
