/*
 * An idle action carrying an optional media-state string; the no-argument constructor leaves it
 * null.
 */
package ad.kit.media;

/**
 * Nothing happens.
 */
public final class IdleAction extends AdAction {
    /**
     * Null unless a state was passed in.
     */
    private final String mediaState;

    /** No media state given. */
    public IdleAction() {
        this(null);
    }

    public IdleAction(String mediaState) {
        this.mediaState = mediaState;
    }

    /** The state the media came to rest in. */
    public String getMediaState() {
        return mediaState;
    }
}
