package com.snap.renbezo.internal;

import ads.media.AdDisposable;
import ads.media.AdObserver;
import ads.media.GlobalErrorHandler;
import ads.media.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One subscriber of a PublishSubject: events go to it until it is disposed.
 */
public final class rt<T> extends AtomicBoolean implements AdDisposable {
    private final AdObserver<? super T> downstream;
    private final PublishSubject<T> parent;

    public rt(AdObserver<? super T> downstream, PublishSubject<T> parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    /** Completion. */
    public void a() {
        if (!get()) {
            downstream.onComplete();
        }
    }

    /** An error; after disposal it goes to the global error handler. */
    public void a(Throwable error) {
        if (get()) {
            GlobalErrorHandler.onError(error);
        } else {
            downstream.onError(error);
        }
    }

    /** A value. */
    public void a(T value) {
        if (!get()) {
            downstream.onNext(value);
        }
    }

    /** Whether it is disposed. */
    public boolean d() {
        return get();
    }

    @Override
    public void dispose() {
        if (compareAndSet(false, true)) {
            parent.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}
