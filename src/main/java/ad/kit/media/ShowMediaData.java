/*
 * An event carrying the full-screen ad's LatestAd, fixed at construction and returned unchanged by
 * getAdData.
 */
package ad.kit.media;

/**
 * Event: a full-screen ad is ready, with its data.
 */
public final class ShowMediaData extends RenbeZoEvent {
    private final LatestAd adData;

    public ShowMediaData(LatestAd adData) {
        this.adData = adData;
    }

    public LatestAd getAdData() {
        return adData;
    }
}
