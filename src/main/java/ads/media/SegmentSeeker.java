/*
 * Holds the fixed settings of a seek over a byte range of pages: the start and end positions, the
 * total count of granules and the converter between granules and microseconds. The constructor
 * sets all four once. The static getters read them back and take the seeker as their argument.
 */
package ads.media;

/**
 * Seeks in a stream of pages between a start and an end byte position, whose times are counted in
 * granules.
 */
public final class SegmentSeeker {
    /** Converts between granules and microseconds. */
    public interface TimeConverter {
        long toTimeUs(long granule);

        long toGranule(long timeUs);
    }

    private final TimeConverter timeConverter;
    private final long startPosition;
    private final long endPosition;
    private final long totalGranules;

    public SegmentSeeker(TimeConverter timeConverter, long startPosition, long endPosition, long totalGranules) {
        this.timeConverter = timeConverter;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.totalGranules = totalGranules;
    }

    public static TimeConverter getTimeConverter(SegmentSeeker seeker) {
        return seeker.timeConverter;
    }

    public static long getStartPosition(SegmentSeeker seeker) {
        return seeker.startPosition;
    }

    public static long getEndPosition(SegmentSeeker seeker) {
        return seeker.endPosition;
    }

    public static long getTotalGranules(SegmentSeeker seeker) {
        return seeker.totalGranules;
    }
}
