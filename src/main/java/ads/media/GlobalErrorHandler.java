/*
 * Called wherever an error has no observer left to go to, such as after a stream has ended.
 */
package ads.media;

/**
 * Where errors that no observer can take end up: the current thread's uncaught-exception handler.
 */
public final class GlobalErrorHandler {
    private GlobalErrorHandler() {
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        Thread thread = Thread.currentThread();
        // With no handler set, the thread's group handles it.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
