package ads.media;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A deferred single value: each subscriber runs the source and gets one value or one error.
 */
public abstract class AdTrackSingle<T> {
    /** Gives one subscriber its value. */
    public interface OnSubscribe<T> {
        void subscribe(AdTrackObserver<? super T> observer);
    }

    public abstract void subscribeActual(AdTrackObserver<? super T> observer);

    public final void subscribe(AdTrackObserver<? super T> observer) {
        subscribeActual(observer);
    }

    public static <T> AdTrackSingle<T> create(OnSubscribe<T> source) {
        return new AdTrackSingle<T>() {
            @Override
            public void subscribeActual(AdTrackObserver<? super T> observer) {
                try {
                    source.subscribe(observer);
                } catch (RuntimeException e) {
                    observer.onError(e);
                }
            }
        };
    }

    public static <T> AdTrackSingle<T> just(T value) {
        return create(observer -> observer.onSuccess(value));
    }

    /** Subscribes and returns the value, or throws the error (wrapped when checked). */
    public final T blockingGet() {
        AtomicReference<Object[]> result = new AtomicReference<>();
        subscribe(new AdTrackObserver<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(new Object[]{value, null});
            }

            @Override
            public void onError(Throwable error) {
                result.set(new Object[]{null, error});
            }
        });
        Object[] outcome = result.get();
        if (outcome == null) {
            throw new IllegalStateException("The source gave no value");
        }
        if (outcome[1] instanceof RuntimeException) {
            throw (RuntimeException) outcome[1];
        }
        if (outcome[1] != null) {
            throw new RuntimeException((Throwable) outcome[1]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) outcome[0];
        return value;
    }
}
