/*
 * The callback contract for a stream's subscriber; AdObservable hands these observers to
 * subscribeActual.
 */
package ads.media;

/**
 * Receives the events of a stream: its subscription, each value, then an error or completion.
 */
public interface AdObserver<T> {
    void onSubscribe(AdDisposable disposable);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
