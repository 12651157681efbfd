package com.snap.renbezo.internal;

import ads.media.ByteReader;
import ads.media.TimeAdjuster;

/**
 * A time signal (type 6): a splice time and the playback position it falls on.
 */
public final class U5 extends K5 {
    public final long ptsTime;
    public final long playbackPositionUs;

    public U5(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static U5 b(ByteReader reader, long ptsAdjustment, TimeAdjuster adjuster) {
        long ptsTime = a(reader, ptsAdjustment);
        return new U5(ptsTime, adjuster.adjustTs(ptsTime));
    }

    /**
     * Reads a splice_time(): a flag byte whose low bit is bit 32 of the time, then its 32 low
     * bits. The 33-bit time moved by the adjustment, or TIME_UNSET when no time is given.
     */
    public static long a(ByteReader reader, long ptsAdjustment) {
        int first = reader.readUnsignedByte();
        if ((first & 0x80) == 0) {
            return TimeAdjuster.TIME_UNSET;
        }
        long pts = (long) (first & 1) << 32 | reader.readInt() & 0xFFFFFFFFL;
        return pts + ptsAdjustment & 0x1FFFFFFFFL;
    }
}
