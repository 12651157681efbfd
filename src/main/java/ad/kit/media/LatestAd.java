/*
 * An immutable holder of the last ad's assets with its media and ad type; the one-argument
 * constructor fills in MediaType.VIDEO and AdType.THREE_V.
 */
package ad.kit.media;

import com.snap.renbezo.internal.MediaType;
import com.snap.renbezo.internal.AdType;

/**
 * The ad loaded last, with its downloaded media.
 */
public final class LatestAd {
    private final RenbeZoAssetsHolder assetsHolder;
    private final MediaType mediaType;
    private final AdType adType;

    public LatestAd(RenbeZoAssetsHolder assetsHolder) {
        // So LatestAd(holder) has the same fields as LatestAd(holder, MediaType.VIDEO,
        // AdType.THREE_V).
        this(assetsHolder, MediaType.VIDEO, AdType.THREE_V);
    }

    public LatestAd(RenbeZoAssetsHolder assetsHolder, MediaType mediaType, AdType adType) {
        this.assetsHolder = assetsHolder;
        this.mediaType = mediaType;
        this.adType = adType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public AdType getAdType() {
        return adType;
    }

    public RenbeZoAssetsHolder getAssetsHolder() {
        return assetsHolder;
    }
}
