package app.renbezo.core.media;

import android.os.Handler;
import android.os.Looper;

import ads.media.Scheduler;

/**
 * Runs work on the main thread.
 */
public final class RenbeZoScheduler extends Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void schedule(Runnable work) {
        handler.post(work);
    }
}
