package app.renbezo.core.media;

/**
 * The ad kit's media cache.
 */
public final class RenbeZoCache {
}
