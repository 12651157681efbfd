package ads.media;

/**
 * An outgoing track request; the modifiers add what the request says about the app's ad settings.
 */
public final class TrackRequest {
    public AdRequestInfo adRequestInfo;
}
