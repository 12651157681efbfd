/*
 * Provides one shared I/O scheduler backed by a cached thread pool; each scheduled task checks a
 * disposed flag before it runs.
 */
package ads.media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shared schedulers.
 */
public final class Schedulers {
    /**
     * The threads are daemons named renbezo-io, so idle pool threads do not keep the JVM running;
     * the cached pool reuses idle threads and starts new ones as needed.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "renbezo-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler IO_SCHEDULER = new Scheduler() {
        @Override
        public AdDisposable schedule(Runnable work) {
            AtomicBoolean disposed = new AtomicBoolean();
            IO.execute(() -> {
                // The flag is read only when the task starts, so a dispose after that point does
                // not stop the work.
                if (!disposed.get()) {
                    work.run();
                }
            });
            return new AdDisposable() {
                @Override
                public void dispose() {
                    disposed.set(true);
                }

                @Override
                public boolean isDisposed() {
                    return disposed.get();
                }
            };
        }
    };

    private Schedulers() {
    }

    /** The scheduler for blocking I/O: a pool of daemon threads. */
    public static Scheduler io() {
        return IO_SCHEDULER;
    }
}
