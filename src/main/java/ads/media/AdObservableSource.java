/*
 * A single-method contract; AdObservable implements it with a null check before subscribeActual.
 */
package ads.media;

/**
 * A stream of values that observers subscribe to.
 */
public interface AdObservableSource<T> {
    void subscribe(AdObserver<? super T> observer);
}
