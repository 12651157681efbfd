package ads.media;

/**
 * One track of a media timeline.
 */
public final class TrackEntry {
}
