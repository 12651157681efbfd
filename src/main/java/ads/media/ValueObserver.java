package ads.media;

/**
 * Receives the one value, or the error, of a ValueSource.
 */
public interface ValueObserver<T> {
    void onSubscribe(AdDisposable disposable);

    void onSuccess(T value);

    void onError(Throwable error);
}
