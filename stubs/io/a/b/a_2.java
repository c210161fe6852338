// Stand-in for RxJava 2's CompositeDisposable under its obfuscated name: a(d) is add(d).
package io.a.b;

public class a_2 extends io.reactivex.disposables.CompositeDisposable {
}
