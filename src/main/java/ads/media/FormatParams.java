package ads.media;

/**
 * The format of a track, as a media timeline transforms it.
 */
public final class FormatParams {
}
