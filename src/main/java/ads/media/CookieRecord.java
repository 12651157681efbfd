/*
 * Immutable value; expiresAt is in the same unit as AdsClock.currentTimeMillis.
 */
package ads.media;

/**
 * A tracking cookie as stored: its name and domain, its value and when it expires (wall-clock
 * milliseconds).
 */
public final class CookieRecord {
    public final String name;
    public final String domain;
    public final String value;
    public final long expiresAt;

    public CookieRecord(String name, String domain, String value, long expiresAt) {
        this.name = name;
        this.domain = domain;
        this.value = value;
        this.expiresAt = expiresAt;
    }
}
