/*
 * The compareAndSet lets exactly one dispose call through, even across threads, and isDisposed
 * turns true at once, before a posted onDispose has run. Off the main thread, onDispose is posted
 * to the main looper instead of being run in place.
 */
package ads.media;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A subscription to something of the user interface: disposing it runs onDispose once, on the
 * main thread.
 */
public abstract class UiDisposable implements AdDisposable {
    private final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                new Handler(Looper.getMainLooper()).post(this::onDispose);
            }
        }
    }

    public abstract void onDispose();
}
