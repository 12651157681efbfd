/*
 * An event carrying the banner's LatestAd, fixed at construction and returned unchanged by
 * getAdData.
 */
package ad.kit.media;

/**
 * Event: a banner ad is ready, with its data.
 */
public final class ShowBannerData extends RenbeZoEvent {
    private final LatestAd adData;

    public ShowBannerData(LatestAd adData) {
        this.adData = adData;
    }

    public LatestAd getAdData() {
        return adData;
    }
}
