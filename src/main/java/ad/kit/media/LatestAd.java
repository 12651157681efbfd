package ad.kit.media;

/**
 * The ad loaded last, with its downloaded media.
 */
public final class LatestAd {
    private final RenbeZoAssetsHolder assetsHolder;

    public LatestAd(RenbeZoAssetsHolder assetsHolder) {
        this.assetsHolder = assetsHolder;
    }

    public RenbeZoAssetsHolder getAssetsHolder() {
        return assetsHolder;
    }
}
