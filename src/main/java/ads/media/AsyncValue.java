/*
 * A minimal single-value reactive type: subscribe null-checks the observer and hands it to
 * subscribeActual, which subclasses implement. fromSupplier runs the callable synchronously on the
 * subscribing thread, once per subscriber. transform builds a new value that subscribes to this
 * one only when it is itself subscribed, so nothing runs before a subscription. Each observer gets
 * onSubscribe first, then exactly one of onSuccess or onError.
 */
package ads.media;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * A value computed for each subscriber when it subscribes, or the error computing it threw.
 */
public abstract class AsyncValue<T> implements ValueSource<T> {

    /** A value that calls the supplier for each subscriber. */
    public static <T> AsyncValue<T> fromSupplier(Callable<? extends T> supplier) {
        return new AsyncValue<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                // onSubscribe is sent before the supplier runs, so it precedes any other signal.
                observer.onSubscribe(com.snap.renbezo.internal.EmptyDisposable.INSTANCE);
                T value;
                try {
                    // A null result becomes a NullPointerException delivered through onError,
                    // never a success.
                    value = Objects.requireNonNull(supplier.call(), "The callable returned a null value");
                } catch (Throwable error) {
                    // The error passes through throwIfFatal first; whatever it lets through
                    // reaches the observer as onError.
                    FatalErrors.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                // onSuccess sits outside the try, so an exception thrown by the observer is not
                // reported back to it as onError.
                observer.onSuccess(value);
            }
        };
    }

    /** This value passed through the mapper; an error from either reaches the subscriber. */
    public final <R> AsyncValue<R> transform(Mapper<? super T, ? extends R> mapper) {
        // Captured for the anonymous subclass; the mapper runs only when the returned value is
        // subscribed.
        AsyncValue<T> upstream = this;
        return new AsyncValue<R>() {
            @Override
            public void subscribeActual(ValueObserver<? super R> observer) {
                upstream.subscribe(new ValueObserver<T>() {
                    @Override
                    public void onSubscribe(AdDisposable disposable) {
                        // The upstream's disposable is forwarded unchanged, so the downstream
                        // holds the upstream's subscription.
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(T value) {
                        R mapped;
                        try {
                            mapped = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
                        } catch (Throwable error) {
                            FatalErrors.throwIfFatal(error);
                            observer.onError(error);
                            return;
                        }
                        // Outside the try for the same reason as in fromSupplier: a throwing
                        // observer must not get a second signal.
                        observer.onSuccess(mapped);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Upstream errors skip the mapper.
                        observer.onError(error);
                    }
                });
            }
        };
    }

    @Override
    public final void subscribe(ValueObserver<? super T> observer) {
        // Fails fast on a null observer before any subclass code runs.
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ValueObserver<? super T> observer);
}
