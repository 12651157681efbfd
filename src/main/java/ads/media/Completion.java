/*
 * Mirrors AsyncValue for work with no value: subscribe null-checks the observer and delegates to
 * subscribeActual in subclasses.
 */
package ads.media;

import java.util.Objects;

/**
 * A piece of work that completes or fails, with no value; subclasses say what a subscription does.
 */
public abstract class Completion implements CompletionSource {

    /** A completion that completes each subscriber at once. */
    public static Completion complete() {
        return new Completion() {
            @Override
            public void subscribeActual(CompletionObserver observer) {
                // Signals synchronously on the subscribing thread, onSubscribe before onComplete,
                // and never calls onError.
                observer.onSubscribe(com.snap.renbezo.internal.EmptyDisposable.INSTANCE);
                observer.onComplete();
            }
        };
    }

    @Override
    public final void subscribe(CompletionObserver observer) {
        // A null observer fails here before any subclass code runs.
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(CompletionObserver observer);
}
