/*
 * Supplies milliseconds since boot, counting deep sleep, from SystemClock.
 */
package app.playback.analytics;

import android.os.SystemClock;

public final class Clock {
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
