package ads.media;

/**
 * Changes a track request before it is sent.
 */
public interface RequestModifier {
    TrackRequest modify(TrackRequest request);
}
