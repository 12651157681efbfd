/*
 * Immutable pair of seek positions for a time; the one-argument constructor stores the same
 * position as both first and second.
 */
package ads.media;

/**
 * The seek position(s) for a time: the nearest at or before it, and the one after (the same when
 * there is only one).
 */
public final class SeekResult {
    public final SeekPosition first;
    public final SeekPosition second;

    public SeekResult(SeekPosition position) {
        this(position, position);
    }

    public SeekResult(SeekPosition first, SeekPosition second) {
        this.first = first;
        this.second = second;
    }
}
