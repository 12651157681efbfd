/*
 * Minimal single-value source. Subclasses implement subscribeActual; subscribe rejects a null
 * observer and delegates; blockingGet collects the outcome synchronously. create wraps an
 * OnSubscribe callback and just wraps a fixed value, and both signal onSubscribe with an empty
 * disposable before any value.
 */
package ads.media;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A source of one value or an error, delivered to each observer that subscribes.
 */
public abstract class AdTrackSingle<T> implements ResultSource<T> {
    /** Gives one subscriber its value. */
    public interface OnSubscribe<T> {
        void subscribe(AdTrackObserver<? super T> observer);
    }

    /** A single that runs the source for each subscriber; what the source throws is its error. */
    public static <T> AdTrackSingle<T> create(OnSubscribe<T> source) {
        return new AdTrackSingle<T>() {
            @Override
            public void subscribeActual(AdTrackObserver<? super T> observer) {
                observer.onSubscribe(com.snap.renbezo.internal.EmptyDisposable.INSTANCE);
                // Only RuntimeExceptions from the source become onError; an Error thrown by it
                // propagates to whoever called subscribe.
                try {
                    source.subscribe(observer);
                } catch (RuntimeException e) {
                    observer.onError(e);
                }
            }
        };
    }

    /** A single that gives the value to every subscriber at once. */
    public static <T> AdTrackSingle<T> just(T value) {
        // Checked when the single is built, so a null value fails at just() rather than at each
        // subscribe.
        Objects.requireNonNull(value, "item is null");
        return new AdTrackSingle<T>() {
            @Override
            public void subscribeActual(AdTrackObserver<? super T> observer) {
                observer.onSubscribe(com.snap.renbezo.internal.EmptyDisposable.INSTANCE);
                observer.onSuccess(value);
            }
        };
    }

    @Override
    public final void subscribe(AdTrackObserver<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(AdTrackObserver<? super T> observer);

    /** Subscribes and returns the value, or throws the error (wrapped when checked). */
    public final T blockingGet() {
        // Holds {value, error}; a later signal overwrites an earlier one, so the last call wins.
        AtomicReference<Object[]> result = new AtomicReference<>();
        subscribe(new AdTrackObserver<T>() {
            @Override
            public void onSubscribe(AdDisposable disposable) {
            }

            @Override
            public void onSuccess(T value) {
                result.set(new Object[]{value, null});
            }

            @Override
            public void onError(Throwable error) {
                result.set(new Object[]{null, error});
            }
        });
        // Null when the source has not signalled by the time subscribe returns, as with a source
        // that delivers later or on another thread.
        Object[] outcome = result.get();
        if (outcome == null) {
            throw new IllegalStateException("The source gave no value");
        }
        if (outcome[1] instanceof RuntimeException) {
            throw (RuntimeException) outcome[1];
        }
        // Checked errors and Errors arrive wrapped: onError(IOException) makes blockingGet throw a
        // RuntimeException whose cause is that IOException.
        if (outcome[1] != null) {
            throw new RuntimeException((Throwable) outcome[1]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) outcome[0];
        return value;
    }
}
