package ads.media;

/**
 * The media settings a request carries: whether dismissing waits, and how long (seconds) for the
 * top snap and the end card.
 */
public final class MediaInfo {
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
