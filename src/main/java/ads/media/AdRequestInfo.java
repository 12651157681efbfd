package ads.media;

/**
 * The register preferences a track request carries: whether ads are off, the end-card affordance
 * and the media's dismiss delays.
 */
public final class AdRequestInfo {
    public boolean adsDisabled;
    public int endCardAffordance;
    public MediaInfo mediaInfo;

    public void setAdsDisabled(boolean adsDisabled) {
        this.adsDisabled = adsDisabled;
    }

    public void setEndCardAffordance(int endCardAffordance) {
        this.endCardAffordance = endCardAffordance;
    }
}
