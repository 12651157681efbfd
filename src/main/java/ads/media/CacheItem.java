package ads.media;

/**
 * An item the ad cache holds.
 */
public final class CacheItem {
}
