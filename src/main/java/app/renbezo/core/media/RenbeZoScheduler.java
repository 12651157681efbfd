/*
 * Posts each scheduled Runnable to a main-thread Handler and returns a handle that can remove it
 * before it runs.
 */
package app.renbezo.core.media;

import android.os.Handler;
import android.os.Looper;

import ads.media.AdDisposable;
import ads.media.Scheduler;

/**
 * Runs work on the main thread.
 */
public final class RenbeZoScheduler extends Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public AdDisposable schedule(Runnable work) {
        // Wrapping gives each call its own Runnable, so removeCallbacks in dispose removes only
        // this scheduling, even if the same work is scheduled twice.
        Runnable task = work::run;
        handler.post(task);
        return new AdDisposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                handler.removeCallbacks(task);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
