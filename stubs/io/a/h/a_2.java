// Stand-in for RxJava 2's Schedulers under its obfuscated name: a() is io().
package io.a.h;

public class a_2 extends io.reactivex.schedulers.Schedulers {
}
