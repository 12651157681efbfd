/*
 * Picks a cache lifetime: a positive server TTL wins unless it is ignored, and otherwise a
 * per-type default from the constructor applies. A static form fills in the ignore flag's default
 * from a bit mask before calling the instance method.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaType;
import com.snap.renbezo.internal.AdRequestType;

/**
 * How long cached media stays valid: the TTL the server gave, or else this calculator's default
 * for the media type. Images and videos have a default each.
 */
public final class OffsetCalculator {
    private final long imageTtlMillis;
    private final long videoTtlMillis;

    public OffsetCalculator(long imageTtlMillis, long videoTtlMillis) {
        this.imageTtlMillis = imageTtlMillis;
        this.videoTtlMillis = videoTtlMillis;
    }

    /**
     * The offset in milliseconds. The server TTL counts when positive and not ignored; the request
     * kind and ad product are those of the request the media came for.
     */
    public long calculateOffset(MediaType mediaType, AdRequestType requestKind, AdProduct adProduct, boolean ignoreServerTtl, long serverTtlMillis) {
        // A TTL of 0 or less falls through, so 3600000 is returned as is while 0 gives the
        // default.
        if (!ignoreServerTtl && serverTtlMillis > 0) {
            return serverTtlMillis;
        }
        // Only VIDEO uses the video TTL; every other type, null included, uses the image TTL.
        return mediaType == MediaType.VIDEO ? videoTtlMillis : imageTtlMillis;
    }

    /** calculateOffset with defaults: bit 8 of the mask gives ignoreServerTtl its default, false. */
    public static long calculateOffset(OffsetCalculator calculator, MediaType mediaType, AdRequestType requestKind, AdProduct adProduct, boolean ignoreServerTtl, long serverTtlMillis, int mask, Object marker) {
        // A non-null marker always throws.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateOffset");
        }
        // Mask value 8 forces false, so ignoreServerTtl true with mask 8 still honours a positive
        // server TTL.
        return calculator.calculateOffset(mediaType, requestKind, adProduct, (mask & 8) != 0 ? false : ignoreServerTtl, serverTtlMillis);
    }
}
