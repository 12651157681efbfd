/*
 * A single-method source that delivers its one value or its error to an AdTrackObserver.
 */
package ads.media;

/**
 * A source of one value or an error.
 */
public interface ResultSource<T> {
    void subscribe(AdTrackObserver<? super T> observer);
}
