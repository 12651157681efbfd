/*
 * Clamps longs and picks a looper for the current thread.
 */
package ads.media;

import android.os.Looper;

/**
 * Helpers of the media classes.
 */
public final class MediaUtil {
    private MediaUtil() {
    }

    /** The value held within [min, max]. */
    public static long constrainValue(long value, long min, long max) {
        // When min is above max the result is min; 15 within [0, 10] gives 10.
        return Math.max(min, Math.min(value, max));
    }

    /** The calling thread's looper, or the main looper when it has none. */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
