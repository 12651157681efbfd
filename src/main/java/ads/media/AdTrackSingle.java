package ads.media;

/**
 * A source of one value or an error, delivered to each observer that subscribes.
 */
public abstract class AdTrackSingle<T> implements ResultSource<T> {

    /** A single that gives the value to every subscriber at once. */
    public static <T> AdTrackSingle<T> just(T value) {
        NullChecks.requireNonNull(value, "item is null");
        return new AdTrackSingle<T>() {
            @Override
            public void subscribeActual(AdTrackObserver<? super T> observer) {
                observer.onSubscribe(com.snap.renbezo.internal.ip.INSTANCE);
                observer.onSuccess(value);
            }
        };
    }

    @Override
    public final void subscribe(AdTrackObserver<? super T> observer) {
        NullChecks.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(AdTrackObserver<? super T> observer);
}
