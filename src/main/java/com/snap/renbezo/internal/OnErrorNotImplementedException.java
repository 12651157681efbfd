/*
 * Wraps an error that reached a subscriber with no onError handler, keeping it as the cause under
 * a fixed message.
 */
package com.snap.renbezo.internal;

/**
 * An error that reached a stream with no error handler.
 */
public final class OnErrorNotImplementedException extends IllegalStateException {
    public OnErrorNotImplementedException(Throwable cause) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", cause);
    }
}
