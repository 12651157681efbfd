/*
 * Ties one observer to a PublishSubject, using the AtomicBoolean as the disposed flag. Each event
 * is forwarded only while the flag is false, and dispose sets the flag once and removes this from
 * the subject.
 */
package com.snap.renbezo.internal;

import ads.media.AdDisposable;
import ads.media.AdObserver;
import ads.media.GlobalErrorHandler;
import ads.media.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One subscriber of a PublishSubject: events go to it until it is disposed.
 */
public final class PublishDisposable<T> extends AtomicBoolean implements AdDisposable {
    private final AdObserver<? super T> downstream;
    private final PublishSubject<T> parent;

    public PublishDisposable(AdObserver<? super T> downstream, PublishSubject<T> parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    /** Completion. */
    public void onComplete() {
        if (!get()) {
            downstream.onComplete();
        }
    }

    /** An error; after disposal it goes to the global error handler. */
    public void onError(Throwable error) {
        if (get()) {
            // Values and completion after disposal are dropped, but an error goes to the global
            // handler instead.
            GlobalErrorHandler.onError(error);
        } else {
            downstream.onError(error);
        }
    }

    /** A value. */
    public void onNext(T value) {
        if (!get()) {
            downstream.onNext(value);
        }
    }

    /** Whether it is disposed. */
    public boolean disposed() {
        return get();
    }

    @Override
    public void dispose() {
        // compareAndSet lets only the first dispose call remove this from the parent, even when
        // several threads call it.
        if (compareAndSet(false, true)) {
            parent.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}
