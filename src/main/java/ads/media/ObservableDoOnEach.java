/*
 * Operator that attaches side-effect callbacks to a source. Each subscription wraps the downstream
 * observer in a new DoOnEachObserver and subscribes that wrapper upstream. The wrapper is given
 * this operator so it can reach the six callbacks. The callbacks are shared by every subscription.
 */
package ads.media;

public final class ObservableDoOnEach<T> extends UpstreamObservable<T, T> {
    public final AdAction onCompleteAction;
    public final AdAction onDisposeAction;
    public final ValueConsumer<? super T> onNextAction;
    public final ValueConsumer<? super AdDisposable> onSubscribeAction;
    public final ValueConsumer<? super Throwable> onErrorAction;
    public final AdAction onTerminateAction;

    public ObservableDoOnEach(AdObservableSource<T> upstream, ValueConsumer<? super AdDisposable> onSubscribe, ValueConsumer<? super T> onNext, ValueConsumer<? super Throwable> onError, AdAction onComplete, AdAction onTerminate, AdAction onDispose) {
        super(upstream);
        this.onSubscribeAction = onSubscribe;
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onTerminateAction = onTerminate;
        this.onDisposeAction = onDispose;
    }

    @Override
    public void subscribeActual(AdObserver<? super T> observer) {
        // A new wrapper is made for each subscriber; only the callbacks are shared.
        this.source.subscribe(new DoOnEachObserver<>(observer, this));
    }
}
