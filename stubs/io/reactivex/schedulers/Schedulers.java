// Stand-in for RxJava 2's Schedulers, over RxJava 3: io() is the I/O scheduler.
package io.reactivex.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public class Schedulers {

    public static Scheduler io() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }
}
