/*
 * Wraps the boot-relative and wall clocks behind instance methods; only elapsedRealtime is
 * monotonic, so intervals should use it.
 */
package ads.media;

import android.os.SystemClock;

/**
 * The ad kit's clock.
 */
public class AdsClock {
    /** Milliseconds since boot, deep sleep included. */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** Wall-clock milliseconds since the epoch. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
