/*
 * A SeekIndex for a stream of known length that cannot seek: every time resolves to the single
 * point SeekPosition(0, 0).
 */
package ads.media;

/**
 * A stream that cannot be seeked: every time seeks to the start.
 */
public class FixedDurationMap implements SeekIndex {
    private final long durationUs;

    public FixedDurationMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        return new SeekResult(new SeekPosition(0, 0));
    }
}
