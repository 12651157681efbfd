/*
 * Immutable pair of a time in microseconds and a byte position; toString prints both, as in
 * [timeUs=0, position=44] for time 0 at byte 44.
 */
package ads.media;

/**
 * A time in microseconds and the byte position to read from for it.
 */
public final class SeekPosition {
    public final long timeUs;
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
