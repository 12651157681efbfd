/*
 * An action carrying the LatestAd of a banner to show; the reference is fixed at construction.
 */
package ad.kit.media;

/**
 * A banner ad is ready to show.
 */
public final class ShowBannerAction extends AdAction {
    private final LatestAd adData;

    public ShowBannerAction(LatestAd adData) {
        this.adData = adData;
    }

    public LatestAd getAdData() {
        return adData;
    }
}
