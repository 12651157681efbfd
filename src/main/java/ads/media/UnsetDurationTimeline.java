/*
 * Timeline that passes a fixed constant to its base, maps every position to zero and reports -1
 * from getUnsetDurationUs.
 */
package ads.media;

public class  UnsetDurationTimeline extends FixedDurationMap implements PositionSeeker {

    public UnsetDurationTimeline() {
        super(-9223372036854775807L);
    }

    @Override
    public long getAdjustedPositionUs(long positionUs) {
        return 0;
    }

    @Override
    public long getUnsetDurationUs() {
        return -1;
    }
}
