/*
 * onNext forwards to onSuccess by default, so each value of a multi-value source is reported the
 * same way as a single value.
 */
package ads.media;

/**
 * Receives the one value, or the error, of a ValueSource.
 */
public interface ValueObserver<T> {
    void onSubscribe(AdDisposable disposable);

    void onSuccess(T value);

    void onError(Throwable error);

    /** A value of a source that sends more than one, such as clicks: each one is a success. */
    default void onNext(T value) {
        onSuccess(value);
    }
}
