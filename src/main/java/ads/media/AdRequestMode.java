/*
 * A marker singleton; the private constructor keeps INSTANCE the only value.
 */
package ads.media;

/**
 * The one request mode value.
 */
public final class AdRequestMode {
    public static final AdRequestMode INSTANCE = new AdRequestMode();

    private AdRequestMode() {
    }
}
