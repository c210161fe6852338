/*
 * Runs tasks on workers. schedule creates a fresh Worker for each call, passes the task through
 * the plugin schedule hook, and hands it to the worker inside a ScheduledRunnable. That wrapper is
 * also the returned Disposable. Once the task finishes, or when the caller disposes the wrapper,
 * it disposes its worker.
 */
package io.rx;

import io.rx.disposables.Disposable;
import io.rx.internal.schedulers.e;
import io.rx.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    /**
     * Minutes from a system property, default 15, converted to nanoseconds: 15 gives
     * 900,000,000,000.
     */
    static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));

    public abstract Worker createWorker();

    public void start() {
    }

    public Disposable schedule(Runnable runnable) {
        // A delay of zero nanoseconds means the task runs as soon as the worker allows.
        return schedule(runnable, 0, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        Worker createWorker = createWorker();
        Runnable onSchedule = RxJavaPlugins.onSchedule(runnable);
        // The returned wrapper holds the worker, so disposing it disposes that one-off worker.
        io.rx.Scheduler.ScheduledRunnable scheduledRunnable = new io.rx.Scheduler.ScheduledRunnable(onSchedule, createWorker);
        createWorker.schedule(scheduledRunnable, delay, timeUnit);
        return scheduledRunnable;
    }

    static final class ScheduledRunnable implements Disposable, Runnable {
        Thread runnerThread;
        final Runnable task;
        final io.rx.Scheduler.Worker worker;

        ScheduledRunnable(Runnable runnable, io.rx.Scheduler.Worker worker) {
            this.task = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Recorded so dispose can tell when it is called from the task's own thread.
            this.runnerThread = Thread.currentThread();
            try {
                this.task.run();
            } finally {
                // Disposing before clearing runnerThread sends this final dispose down the
                // same-thread branch.
                dispose();
                this.runnerThread = null;
            }
        }

        @Override
        public void dispose() {
            // Disposing from the task's own thread goes through the worker's c() instead of disposing it
            if (this.runnerThread == Thread.currentThread()) {
                Worker worker = this.worker;
                if (worker instanceof e) {
                    ((e) worker).c();
                    return;
                }
            }
            this.worker.dispose();
        }
    }

    public static abstract class Worker implements Disposable {

        public abstract Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit);

        public long now(TimeUnit timeUnit) {
            // Derived from wall-clock milliseconds, and coarser units truncate: 1,999 ms gives 1
            // second.
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
