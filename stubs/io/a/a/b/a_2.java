// Stand-in for RxAndroid 2's AndroidSchedulers under its obfuscated name: a() is mainThread().
package io.a.a.b;

public class a_2 extends io.reactivex.android.schedulers.AndroidSchedulers {
}
