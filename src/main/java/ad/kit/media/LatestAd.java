package ad.kit.media;

import com.snap.renbezo.internal.Zm;
import com.snap.renbezo.internal.cl;

/**
 * The ad loaded last, with its downloaded media.
 */
public final class LatestAd {
    private final RenbeZoAssetsHolder assetsHolder;
    private final Zm mediaType;
    private final cl adType;

    public LatestAd(RenbeZoAssetsHolder assetsHolder) {
        this(assetsHolder, Zm.VIDEO, cl.THREE_V);
    }

    public LatestAd(RenbeZoAssetsHolder assetsHolder, Zm mediaType, cl adType) {
        this.assetsHolder = assetsHolder;
        this.mediaType = mediaType;
        this.adType = adType;
    }

    public Zm getMediaType() {
        return mediaType;
    }

    public cl getAdType() {
        return adType;
    }

    public RenbeZoAssetsHolder getAssetsHolder() {
        return assetsHolder;
    }
}
