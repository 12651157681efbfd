/*
 * Mutable holder pairing a cached item with a timestamp and priority.
 */
package ads.media;

public final class AdCacheEntry {
    public long timestampMs;
    public CacheItem entry;
    public int priority;
}
