/*
 * Callbacks an AdTrackSingle calls: onSubscribe first, then onSuccess or onError.
 */
package ads.media;

/**
 * Receives the one value, or the error, of an AdTrackSingle.
 */
public interface AdTrackObserver<T> {
    void onSubscribe(AdDisposable disposable);

    void onSuccess(T value);

    void onError(Throwable error);
}
