/*
 * Forwards every upstream event unchanged to downstream and keeps two disposable slots, one for
 * the upstream subscription and one for the scheduled task. dispose sets the flag, then swaps each
 * slot to the DISPOSED marker and disposes whatever was there. A disposable set after that, by
 * onSubscribe or setTask, is disposed at once. So whatever the order of subscribing, scheduling
 * and disposing, each one ends up disposed once this observer is.
 */
package com.snap.renbezo.internal;

import ads.media.AdDisposable;
import ads.media.AdObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The observer SubscribeOnSource subscribes upstream with: it passes events on, and disposing it
 * ends both the upstream subscription and the scheduled subscribing task.
 */
public final class SubscribeOnObserver<T> implements AdObserver<T>, AdDisposable {
    /** Stands in a slot once it is disposed. */
    private static final AdDisposable DISPOSED = new AdDisposable() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    private final AdObserver<? super T> downstream;
    private final AtomicReference<AdDisposable> upstream = new AtomicReference<>();
    private final AtomicReference<AdDisposable> task = new AtomicReference<>();
    private volatile boolean disposed;

    public SubscribeOnObserver(AdObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    /** Sets the scheduled task; disposed at once when this is already disposed. */
    public void setTask(AdDisposable scheduled) {
        set(task, scheduled);
    }

    @Override
    public void onSubscribe(AdDisposable disposable) {
        set(upstream, disposable);
    }

    @Override
    public void onNext(T value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // The flag is set before the slots are swapped, so a set that runs afterwards sees it and
        // disposes its own value.
        disposed = true;
        dispose(upstream);
        dispose(task);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    private void set(AtomicReference<AdDisposable> slot, AdDisposable disposable) {
        slot.set(disposable);
        // Checked after the write. If dispose runs in between, either it or this call swaps the
        // value out, and getAndSet gives it to only one of them.
        if (disposed) {
            dispose(slot);
        }
    }

    private static void dispose(AtomicReference<AdDisposable> slot) {
        // getAndSet hands the old value to a single caller, so nothing is disposed twice. null
        // means the slot was never set.
        AdDisposable current = slot.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.dispose();
        }
    }
}
