/*
 * Completion that subscribes to a value source and maps its value through mapper to a completion
 * source, delegating the work to a flat-map observer.
 */
package ads.media;

import com.snap.renbezo.internal.FlatMapCompletionObserver;

public final class MappedSource<T> extends Completion {
   public final ValueSource<T> source;
   public final Mapper<? super T,? extends CompletionSource> mapper;

    public MappedSource(ValueSource<T> source, Mapper<? super T, ? extends CompletionSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        // The observer receives the parent through onSubscribe before the source is subscribed, so
        // it holds the parent before any event can reach it.
        FlatMapCompletionObserver parent = new FlatMapCompletionObserver(observer, this.mapper);
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }
}
