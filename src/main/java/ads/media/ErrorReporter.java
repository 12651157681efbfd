/*
 * Error consumer that wraps each throwable and forwards it to the global error handler.
 */
package ads.media;

import com.snap.renbezo.internal.OnErrorNotImplementedException;

public final class ErrorReporter implements ValueConsumer<Throwable> {

   @Override
   public void accept(Throwable t) {
        GlobalErrorHandler.onError(new OnErrorNotImplementedException(t));
    }
}
