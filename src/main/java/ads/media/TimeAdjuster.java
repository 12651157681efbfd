/*
 * adjust fixes an offset on its first call so that this sample lands on firstSampleTimeUs, then
 * adds the same offset to every later time. With firstSampleTimeUs 0, a first sample at 5,000,000
 * gives an offset of -5,000,000, so a later 5,040,000 becomes 40,000. adjustTs first picks the
 * 33-bit wrap of a 90 kHz time that lies closest to the last sample, then converts to microseconds
 * and calls adjust.
 */
package ads.media;

/**
 * Moves sample times so that the first one falls on a chosen time; 90 kHz stream times are also
 * unwrapped past their 33-bit range.
 */
public final class TimeAdjuster {
    public static final long TIME_UNSET = -9223372036854775807L;
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    private final long firstSampleTimeUs;
    private long offsetUs;
    private volatile long lastSampleTimeUs = TIME_UNSET;

    public TimeAdjuster(long firstSampleTimeUs) {
        this.firstSampleTimeUs = firstSampleTimeUs;
    }

    /** The offset added to sample times, or TIME_UNSET before the first sample. */
    public long getOffset() {
        return lastSampleTimeUs == TIME_UNSET ? TIME_UNSET : offsetUs;
    }

    /** The sample time moved by the offset; the first sample sets the offset. */
    public long adjust(long timeUs) {
        if (timeUs == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (lastSampleTimeUs == TIME_UNSET) {
            offsetUs = firstSampleTimeUs - timeUs;
        }
        // Stores the unadjusted time, which adjustTs converts back to 90 kHz ticks to find the
        // wrap.
        lastSampleTimeUs = timeUs;
        return timeUs + offsetUs;
    }

    /** A 90 kHz time, taken past wraparound to the one nearest the last sample, adjusted. */
    public long adjustTs(long pts90k) {
        if (pts90k == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (lastSampleTimeUs != TIME_UNSET) {
            long lastPts = lastSampleTimeUs * 90000 / 1000000;
            // Example: a last sample at 2^33 - 90 ticks gives closestWrap 1, so an incoming 10
            // becomes 2^33 + 10, which is 100 ticks away, rather than 10.
            long closestWrap = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long below = pts90k + MAX_PTS_PLUS_ONE * (closestWrap - 1);
            long above = pts90k + MAX_PTS_PLUS_ONE * closestWrap;
            pts90k = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        return adjust(pts90k * 1000000 / 90000);
    }
}
