package ads.media;

/**
 * An event of ad playback.
 */
public final class PlaybackEvent {
}
