/*
 * Base for subjects, which are both AdObservable and AdObserver; it adds a subscribe overload that
 * takes a plain consumer of values.
 */
package ads.media;

import java.util.function.Consumer;

/**
 * A stream that is also its own observer: the events it is sent go to its subscribers.
 * ReplaySubject also hands each new subscriber the events sent so far; PublishSubject hands on
 * live events only.
 */
public abstract class EventSubject<T> extends AdObservable<T> implements AdObserver<T> {

    /** Subscribes the consumer to the values; an error goes to the global error handler. */
    public void subscribe(Consumer<? super T> consumer) {
        // The wrapped observer ignores onSubscribe and onComplete, so the caller never receives
        // the disposable; errors go to the global handler.
        subscribe(new AdObserver<T>() {
            @Override
            public void onSubscribe(AdDisposable disposable) {
            }

            @Override
            public void onNext(T value) {
                consumer.accept(value);
            }

            @Override
            public void onError(Throwable error) {
                GlobalErrorHandler.onError(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
