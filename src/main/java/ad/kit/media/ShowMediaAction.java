/*
 * An action carrying the LatestAd of a full-screen ad; the reference is fixed at construction.
 */
package ad.kit.media;

/**
 * A full-screen ad is ready to show.
 */
public final class ShowMediaAction extends AdAction {
    private final LatestAd adData;

    public ShowMediaAction(LatestAd adData) {
        this.adData = adData;
    }

    public LatestAd getAdData() {
        return adData;
    }
}
