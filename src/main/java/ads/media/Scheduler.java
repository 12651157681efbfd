package ads.media;

/**
 * Runs work on some thread.
 */
public abstract class Scheduler {
    public abstract void schedule(Runnable work);
}
