package ads.media;

/**
 * What a track request says about a piece of media: which ad and media it is, its type, and its
 * dismiss delays.
 */
public final class MediaInfo {
    public int adIndex;
    public int mediaIndex;
    public Integer mediaType;
    public boolean dismissDelayEnabled;
    public AdTargeting dismissDelay;
    public AdTargeting endCardDismissDelay;

    public void setDismissDelayEnabled(boolean dismissDelayEnabled) {
        this.dismissDelayEnabled = dismissDelayEnabled;
    }
}
