/*
 * A mutable tracker for the bottom snap. Viewed time and tracking parameters may be null and can
 * be set later; engagement time starts at 0 and is set on its own.
 */
package ads.session;

import ads.media.AdTrackingParameters;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What is tracked of an ad's bottom snap (the page below it).
 */
public final class BottomSnapInteraction {
    /**
     * Boxed as Long so it can hold null, which a plain long cannot.
     */
    private Long timeViewedMillis;
    private AdTrackingParameters trackingParameters;
    /**
     * Neither constructor sets it, so it stays 0 until setEngagementMillis is called.
     */
    private long engagementMillis;

    public BottomSnapInteraction(Long timeViewedMillis, AdTrackingParameters trackingParameters) {
        this.timeViewedMillis = timeViewedMillis;
        this.trackingParameters = trackingParameters;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public BottomSnapInteraction(Long timeViewedMillis, AdTrackingParameters trackingParameters, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 makes both values null, while mask 2 keeps the time and clears only
        // the tracking parameters.
        this((mask & 1) != 0 ? null : timeViewedMillis, (mask & 2) != 0 ? null : trackingParameters);
    }

    public Long getTimeViewedMillis() {
        return timeViewedMillis;
    }

    public void setTimeViewedMillis(Long timeViewedMillis) {
        this.timeViewedMillis = timeViewedMillis;
    }

    public AdTrackingParameters getTrackingParameters() {
        return trackingParameters;
    }

    public void setTrackingParameters(AdTrackingParameters trackingParameters) {
        this.trackingParameters = trackingParameters;
    }

    public long getEngagementMillis() {
        return engagementMillis;
    }

    public void setEngagementMillis(long engagementMillis) {
        this.engagementMillis = engagementMillis;
    }
}
