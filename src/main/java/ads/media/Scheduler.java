/*
 * Abstract base whose one method queues a Runnable and returns an AdDisposable for it.
 */
package ads.media;

/**
 * Runs work on some thread; disposing the result stops work that has not started yet.
 */
public abstract class Scheduler {
    public abstract AdDisposable schedule(Runnable work);
}
