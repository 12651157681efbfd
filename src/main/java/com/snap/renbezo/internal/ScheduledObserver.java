/*
 * Moves a single's result onto a scheduler. onSuccess or onError stores the result and schedules
 * this object as a task, and run delivers the result later unless dispose came first. The
 * downstream gets this object as its disposable, so disposing it cancels both the upstream and the
 * scheduled task.
 */
package com.snap.renbezo.internal;

import ads.media.AdDisposable;
import ads.media.Scheduler;
import ads.media.ValueObserver;

/**
 * Hands a single's value or error to its observer on the scheduler's thread.
 */
public final class ScheduledObserver<T> implements ValueObserver<T>, AdDisposable, Runnable {
    private final ValueObserver<? super T> downstream;
    private final Scheduler scheduler;
    private AdDisposable upstream;
    private AdDisposable task;
    private T value;
    private Throwable error;
    private volatile boolean disposed;

    public ScheduledObserver(ValueObserver<? super T> downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(AdDisposable disposable) {
        upstream = disposable;
        // Passes itself rather than the upstream, so disposal from downstream also stops a pending
        // delivery.
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(T value) {
        this.value = value;
        task = scheduler.schedule(this);
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        task = scheduler.schedule(this);
    }

    @Override
    public void run() {
        // A disposal between scheduling and running drops the stored result.
        if (disposed) {
            return;
        }
        // The error is checked first, and a success whose value is null still goes to onSuccess.
        if (error != null) {
            downstream.onError(error);
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        if (upstream != null) {
            upstream.dispose();
        }
        if (task != null) {
            task.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
