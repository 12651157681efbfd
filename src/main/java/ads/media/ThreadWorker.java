/*
 * Schedules work on a pool of one thread, so two tasks never run at the same time. dispose calls
 * shutdownNow, which interrupts running work and drops queued tasks. isDisposed turns true at
 * once, and the executor rejects any later schedule call.
 */
package ads.media;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on one thread of its own, made by the factory.
 */
public class ThreadWorker implements AdDisposable {
    private final ScheduledExecutorService executor;

    public ThreadWorker(ThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    public ScheduledFuture<?> schedule(Runnable work, long delay, TimeUnit unit) {
        return executor.schedule(work, delay, unit);
    }

    @Override
    public void dispose() {
        executor.shutdownNow();
    }

    @Override
    public boolean isDisposed() {
        return executor.isShutdown();
    }
}
