/*
 * An immutable triple that the constructor sets once; nothing here compares expiresAt with the
 * clock.
 */
package ads.media;

/**
 * Media cached under a key until it expires (wall-clock milliseconds).
 */
public final class TimedEntry {
    public final String key;
    public final AdMedia media;
    public final long expiresAt;

    public TimedEntry(String key, AdMedia media, long expiresAt) {
        this.key = key;
        this.media = media;
        this.expiresAt = expiresAt;
    }
}
