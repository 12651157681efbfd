/*
 * A mutable holder of request media fields, all public except the dismiss-delay flag, which has a
 * getter and a setter.
 */
package ads.media;

/**
 * What a request says about a piece of media: which ad and media it is, its type, and whether
 * dismissing waits, and how long (seconds) for the top snap and the end card.
 */
public final class MediaInfo {
    public int adIndex;
    public int mediaIndex;
    /**
     * Boxed, so it is null until set.
     */
    public Integer mediaType;
    private boolean dismissDelayEnabled;
    public AdTargeting dismissDelay;
    public AdTargeting endCardDismissDelay;

    public boolean getDismissDelayEnabled() {
        return dismissDelayEnabled;
    }

    public void setDismissDelayEnabled(boolean dismissDelayEnabled) {
        this.dismissDelayEnabled = dismissDelayEnabled;
    }
}
