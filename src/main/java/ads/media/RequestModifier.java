/*
 * A single-method hook that takes a TrackRequest and returns the one to send.
 */
package ads.media;

/**
 * Decorates an outgoing track request before it is sent.
 */
public interface RequestModifier {
    TrackRequest modify(TrackRequest request);
}
