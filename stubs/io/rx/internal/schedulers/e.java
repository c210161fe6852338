// Stand-in for RxJava 2's NewThreadWorker (obfuscated e) under the renamed package io.rx: a worker
// with one thread of its own; c() shuts it down and lets the running task end, dispose() stops it.
package io.rx.internal.schedulers;

import io.rx.Scheduler;
import io.rx.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class e extends Scheduler.Worker {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        Future<?> future = executor.schedule(runnable, delay, timeUnit);
        return () -> future.cancel(true);
    }

    @Override
    public void dispose() {
        executor.shutdownNow();
    }

    public void c() {
        executor.shutdown();
    }
}
