package ads.media;

/**
 * Turns any error into the default entity, so the stream continues instead of failing.
 */
public final class PetraSignalFallback<T, R> implements Mapper<Throwable, AdEntity> {
  public final AdProvider provider;
  public final AdEntity defaultValue;

  public PetraSignalFallback(AdProvider adProvider, AdEntity adEntity) {
    this.provider = adProvider;
    this.defaultValue = adEntity;
  }

  // Logs the failure and falls back to the entity without signals.
  @Override
  public final AdEntity apply(Throwable it) {
    AdProvider.getLogger(this.provider).log("AdProvider", "generatePetraAdSignalsForAdEntity error " + it);
    return this.defaultValue;
  }
}
