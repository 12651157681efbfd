/*
 * Measures time using the elapsed realtime of an AdsClock. start and stop do nothing when the
 * watch is already in that state, and each stop adds the span since the last start to accumulated.
 */
package ads.media;

public final class Stopwatch {
    public final AdsClock clock;
    public long accumulated;
    public boolean running;
    public long startTime;
    public long stopTime;

    public Stopwatch(AdsClock clock) {
        this.clock = clock;
    }

    public final long now() {
        return clock.elapsedRealtime();
    }

    public final void accumulate(long time) {
        accumulated += time - startTime;
    }

    /**
     * elapsed covers only the current or most recent run, while total adds up every run up to now.
     */
    public final long elapsed() {
        return (running ? now() : stopTime) - startTime;
    }

    public final long total() {
        if (running) {
            return (now() - startTime) + accumulated;
        }
        return accumulated;
    }

    /**
     * After reset, elapsed and total both return 0 until start is called.
     */
    public final void reset() {
        startTime = 0L;
        stopTime = 0L;
        running = false;
        accumulated = 0L;
    }

    public final void start() {
        if (running) {
            return;
        }
        startTime = now();
        running = true;
    }

    public final void stop() {
        if (running) {
            long now = now();
            this.stopTime = now;
            accumulate(now);
            this.running = false;
        }
    }
}
