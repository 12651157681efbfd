package ads.media;

/**
 * A seek index that also maps byte positions to times.
 */
public interface PositionSeeker extends SeekIndex {
    /** The time in microseconds of the given byte position. */
    long getAdjustedPositionUs(long positionUs);

    /** The byte position where the data ends, or -1 when not known. */
    long getUnsetDurationUs();
}
