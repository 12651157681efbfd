/*
 * Chains a single value into a completion. onSuccess maps the value to a CompletionSource and
 * subscribes this same object to it, so one object observes both stages. The atomic slot holds the
 * current stage's disposable: each new onSubscribe disposes the one before it, and the DISPOSED
 * marker records that the chain has been torn down. Completion and errors, including a failure in
 * the mapper, go straight to the downstream observer.
 */
package com.snap.renbezo.internal;

import ads.media.AdDisposable;
import ads.media.CompletionObserver;
import ads.media.CompletionSource;
import ads.media.FatalErrors;
import ads.media.Mapper;
import ads.media.ValueObserver;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a single's value to a completion and subscribes to it; the completion's end, or any error
 * on the way, goes to the observer.
 */
public final class FlatMapCompletionObserver<T> extends AtomicReference<AdDisposable> implements ValueObserver<T>, CompletionObserver, AdDisposable {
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

    private final CompletionObserver downstream;
    private final Mapper<? super T, ? extends CompletionSource> mapper;

    public FlatMapCompletionObserver(CompletionObserver downstream, Mapper<? super T, ? extends CompletionSource> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(AdDisposable disposable) {
        // Swapping in the new disposable hands cancellation to the new stage; once the completion
        // subscribes, the single's disposable is disposed.
        AdDisposable previous = getAndSet(disposable);
        // Disposal happened before this stage arrived, so the marker is restored and the newcomer
        // is cancelled at once.
        if (previous == DISPOSED) {
            set(DISPOSED);
            disposable.dispose();
        } else if (previous != null) {
            previous.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        CompletionSource next;
        try {
            next = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
        } catch (Throwable error) {
            // Fatal errors are rethrown; any other error ends the chain through onError.
            FatalErrors.throwIfFatal(error);
            onError(error);
            return;
        }
        // Skips subscribing when dispose ran while the mapper was working.
        if (!isDisposed()) {
            next.subscribe(this);
        }
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void dispose() {
        // getAndSet ensures each disposable is disposed at most once, even when dispose calls
        // race.
        AdDisposable current = getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DISPOSED;
    }
}
