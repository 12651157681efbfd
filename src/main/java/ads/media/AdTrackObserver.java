package ads.media;

/**
 * Gets the one value, or the error, of an AdTrackSingle.
 */
public interface AdTrackObserver<T> {
    void onSuccess(T value);

    void onError(Throwable error);
}
