/*
 * onSubscribe comes first, then one of onComplete or onError, as Completion.complete shows.
 */
package ads.media;

/**
 * Told when a CompletionSource completes or fails.
 */
public interface CompletionObserver {
    void onSubscribe(AdDisposable disposable);

    void onComplete();

    void onError(Throwable error);
}
