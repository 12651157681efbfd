/*
 * The final subscribe rejects a null observer with NullPointerException, then passes the observer
 * to the subclass's subscribeActual.
 */
package ads.media;

import java.util.Objects;

/**
 * A stream whose subclasses say what a subscription does in subscribeActual.
 */
public abstract class AdObservable<T> implements AdObservableSource<T> {

    @Override
    public final void subscribe(AdObserver<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(AdObserver<? super T> observer);
}
