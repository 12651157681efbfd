/*
 * Seek index that treats the byte range between the seeker's start and end positions as spread
 * evenly over its total granule count. Duration is the total granule count converted to time. Seek
 * positions are found by linear interpolation.
 */
package ads.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SegmentSeekMap implements SeekIndex {

    public final SegmentSeeker seeker;

    public SegmentSeekMap(SegmentSeeker seeker) {
        this.seeker = seeker;
    }

    public SegmentSeekMap(SegmentSeeker seeker, DefaultConstructorMarker marker) {
        this(seeker);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return SegmentSeeker.getTimeConverter(this.seeker).toTimeUs(SegmentSeeker.getTotalGranules(this.seeker));
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        long granule = SegmentSeeker.getTimeConverter(this.seeker).toGranule(timeUs);
        // The target is start + granule*(end-start)/total, moved 30000 earlier and clamped to
        // [start, end-1]. Multiplying before dividing keeps precision. For example, start 1000,
        // end 101000, 1000 granules and granule 500 give 51000, then 21000, which is within range.
        return new SeekResult(new SeekPosition(timeUs, MediaUtil.constrainValue((SegmentSeeker.getStartPosition(this.seeker) + ((granule * (SegmentSeeker.getEndPosition(this.seeker) - SegmentSeeker.getStartPosition(this.seeker))) / SegmentSeeker.getTotalGranules(this.seeker))) - 30000L, SegmentSeeker.getStartPosition(this.seeker), SegmentSeeker.getEndPosition(this.seeker) - 1L)));
    }
}
