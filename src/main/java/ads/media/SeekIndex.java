/*
 * Interface for finding seek positions: whether seeking works, the duration, and the SeekResult
 * for a time.
 */
package ads.media;

/**
 * Where in a stream's bytes to go for a time.
 */
public interface SeekIndex {
    boolean isSeekable();

    /** The duration in microseconds, or TIME_UNSET (-9223372036854775807) when not known. */
    long getDurationUs();

    SeekResult getSeekPoints(long timeUs);
}
