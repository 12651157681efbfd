package ad.kit.media;

/**
 * Base class for types that carry one RenbeZoMediaAssets, fixed when the object is constructed.
 */
public abstract class RenbeZoAssetsHolder {

  public final RenbeZoMediaAssets assets;

  public RenbeZoAssetsHolder(RenbeZoMediaAssets assets) {
    this.assets = assets;
  }

  public RenbeZoMediaAssets getAssets() {
    return assets;
  }
}
