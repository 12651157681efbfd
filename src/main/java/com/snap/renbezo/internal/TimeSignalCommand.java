/*
 * Parses a time signal: one splice time read by parseSpliceTime, which the TimeAdjuster turns into
 * a playback position. The splice-insert parser reuses parseSpliceTime for its own times.
 */
package com.snap.renbezo.internal;

import ads.media.ByteReader;
import ads.media.TimeAdjuster;

/**
 * A time signal (type 6): a splice time and the playback position it falls on.
 */
public final class TimeSignalCommand extends SpliceCommand {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static TimeSignalCommand parseFromSection(ByteReader reader, long ptsAdjustment, TimeAdjuster adjuster) {
        long ptsTime = parseSpliceTime(reader, ptsAdjustment);
        return new TimeSignalCommand(ptsTime, adjuster.adjustTs(ptsTime));
    }

    /**
     * Reads a splice_time(): a flag byte whose low bit is bit 32 of the time, then its 32 low
     * bits. The 33-bit time moved by the adjustment, or TIME_UNSET when no time is given.
     */
    public static long parseSpliceTime(ByteReader reader, long ptsAdjustment) {
        int first = reader.readUnsignedByte();
        // Without the time flag only this byte is consumed, and the caller gets TIME_UNSET.
        if ((first & 0x80) == 0) {
            return TimeAdjuster.TIME_UNSET;
        }
        // first & 1 is widened to long before the shift. As an int, a shift by 32 would leave the
        // value unshifted.
        long pts = (long) (first & 1) << 32 | reader.readInt() & 0xFFFFFFFFL;
        // + binds before &, so the sum wraps at 33 bits: 0x1FFFFFFFF plus an adjustment of 1 gives
        // 0.
        return pts + ptsAdjustment & 0x1FFFFFFFFL;
    }
}
