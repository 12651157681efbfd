/*
 * Subscribing hands the observer to the source, which reports through it.
 */
package ads.media;

/**
 * A source of one value or an error.
 */
public interface ValueSource<T> {
    void subscribe(ValueObserver<? super T> observer);
}
