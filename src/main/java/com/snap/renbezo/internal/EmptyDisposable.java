/*
 * Supplies one shared no-op disposable that always reports itself disposed. Its error helper gives
 * an observer this disposable first and the error second, the subscribe-then-error order observers
 * receive.
 */
package com.snap.renbezo.internal;

import ads.media.AdDisposable;
import ads.media.AdTrackObserver;

/**
 * The subscription that holds nothing: disposing it does nothing.
 */
public enum EmptyDisposable implements AdDisposable {
    INSTANCE;

    /** Subscribes the observer to nothing and hands it the error. */
    public static void error(Throwable error, AdTrackObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }
}
