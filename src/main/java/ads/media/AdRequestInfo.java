/*
 * A mutable settings bean: adsDisabled and endCardAffordance are private with accessors, while
 * mediaInfo is a public field set directly.
 */
package ads.media;

/**
 * The app's ad settings a request carries: ads disabled, the end card's affordance (ordinal) and
 * the media's dismiss delays.
 */
public final class AdRequestInfo {
    private boolean adsDisabled;
    private int endCardAffordance;
    /**
     * Null until assigned; the other two fields start as false and 0.
     */
    public MediaInfo mediaInfo;

    public boolean getAdsDisabled() {
        return adsDisabled;
    }

    public void setAdsDisabled(boolean adsDisabled) {
        this.adsDisabled = adsDisabled;
    }

    public int getEndCardAffordance() {
        return endCardAffordance;
    }

    public void setEndCardAffordance(int endCardAffordance) {
        this.endCardAffordance = endCardAffordance;
    }
}
