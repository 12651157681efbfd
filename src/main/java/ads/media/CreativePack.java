/*
 * Holds one creative as public final fields fixed at construction; the media array is stored as
 * given, not copied.
 */
package ads.media;

/**
 * One creative of an inventory response: its id, its media (an encoded top-snap content message) and how long the media may be cached, in milliseconds.
 */
public final class CreativePack {
    public final String creativeId;
    public final byte[] media;
    public final long cacheTtlMillis;

    public CreativePack(String creativeId, byte[] media, long cacheTtlMillis) {
        this.creativeId = creativeId;
        this.media = media;
        this.cacheTtlMillis = cacheTtlMillis;
    }
}
