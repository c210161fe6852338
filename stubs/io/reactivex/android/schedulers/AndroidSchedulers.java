// Stand-in for RxAndroid 2's AndroidSchedulers, over RxJava 3: mainThread() runs the work on the
// main Looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AndroidSchedulers {

    private static final Scheduler MAIN_THREAD =
            Schedulers.from(work -> new Handler(Looper.getMainLooper()).post(work));

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
