/*
 * Immutable value for one web-page interaction's tracking. It has a full constructor, a masked
 * constructor that applies per-argument defaults, and a masked copy helper. In both masked forms,
 * bit 1 is webViewVisible, 2 firstWebpageLoaded, 4 visibleFraction, 8 pixelTrackingCookieAvailable
 * and 16 loadMillis.
 */
package ads.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the tracking of one web-page interaction carries.
 */
public final class AdTrackingParameters {
    public final boolean webViewVisible;
    public final boolean firstWebpageLoaded;
    public final float visibleFraction;
    public final Boolean pixelTrackingCookieAvailable;
    public final long loadMillis;

    public AdTrackingParameters(boolean webViewVisible, boolean firstWebpageLoaded, float visibleFraction, Boolean pixelTrackingCookieAvailable, long loadMillis) {
        this.webViewVisible = webViewVisible;
        this.firstWebpageLoaded = firstWebpageLoaded;
        this.visibleFraction = visibleFraction;
        this.pixelTrackingCookieAvailable = pixelTrackingCookieAvailable;
        this.loadMillis = loadMillis;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AdTrackingParameters(boolean webViewVisible, boolean firstWebpageLoaded, float visibleFraction, Boolean pixelTrackingCookieAvailable, long loadMillis, int mask, DefaultConstructorMarker marker) {
        // Defaults are false, false, 0f, null and 0L. Mask 5 (bits 1 and 4) gives webViewVisible
        // false and visibleFraction 0f, with the other arguments kept.
        this((mask & 1) == 0 && webViewVisible, (mask & 2) == 0 && firstWebpageLoaded, (mask & 4) != 0 ? 0f : visibleFraction,
                (mask & 8) != 0 ? null : pixelTrackingCookieAvailable, (mask & 16) != 0 ? 0L : loadMillis);
    }

    /** A copy where each set bit in mask keeps this object's value instead of the argument. */
    public static AdTrackingParameters copy$default(AdTrackingParameters from, boolean webViewVisible, boolean firstWebpageLoaded,
                                                    float visibleFraction, Boolean pixelTrackingCookieAvailable, long loadMillis,
                                                    int mask, Object marker) {
        // Mask 16 keeps from.loadMillis and takes every other value from the arguments; mask 31
        // gives a copy equal to from in every field.
        return new AdTrackingParameters((mask & 1) != 0 ? from.webViewVisible : webViewVisible,
                (mask & 2) != 0 ? from.firstWebpageLoaded : firstWebpageLoaded, (mask & 4) != 0 ? from.visibleFraction : visibleFraction,
                (mask & 8) != 0 ? from.pixelTrackingCookieAvailable : pixelTrackingCookieAvailable,
                (mask & 16) != 0 ? from.loadMillis : loadMillis);
    }
}
