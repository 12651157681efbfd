/*
 * Single source that emits no value: each subscription asks the supplier for a Throwable and
 * delivers it as an error to that subscriber.
 */
package ads.media;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ErrorObservable<T> extends AdTrackSingle<T> {
    public final Callable<? extends Throwable> throwableSupplier;

    public ErrorObservable(Callable<? extends Throwable> callable) {
        this.throwableSupplier = callable;
    }

    @Override
    public void subscribeActual(AdTrackObserver<? super T> observer) {
        Throwable error;
        try {
            // The supplier runs once for each subscriber. A null result becomes a
            // NullPointerException with this message, which is caught below and handled the same
            // way as a failure of the supplier.
            error = Objects.requireNonNull(throwableSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable callError) {
            FatalErrors.throwIfFatal(callError);
            error = callError;
        }
        com.snap.renbezo.internal.EmptyDisposable.error(error, observer);
    }
}
