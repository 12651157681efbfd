package ads.media;

/**
 * What a media load was asked for, as a download trace records it.
 */
public final class MediaLoadParams {
}
