/*
 * Keeps the upstream source, given at construction, in a public final field.
 */
package ads.media;

/**
 * A stream built on the stream before it.
 */
public abstract class UpstreamObservable<T, U> extends AdObservable<U> {
    public final AdObservableSource<T> source;

    public UpstreamObservable(AdObservableSource<T> source) {
        this.source = source;
    }
}
