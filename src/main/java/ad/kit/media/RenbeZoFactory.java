/*
 * Dependency-injection factory that produces RenbeZoManager instances. Callers either construct it
 * or use create, and both only store the providers. get() then resolves them and passes the
 * results to newInstance, which can also be called directly with dependencies that are already
 * built. The only state is the eleven final provider fields, so one factory can serve repeated
 * get() calls.
 */
package ad.kit.media;

import ads.media.AdsLogger;
import ads.media.EventSubject;
import ad.kit.core.common.ValueSubject;
import ad.kit.sdk.common.Network;
import javax.inject.Provider;
import ads.media.Scheduler;
import ad.kit.sdk.config.RenbeZoConfig;
import ad.kit.sdk.config.AdSize;
import app.ads.location.RenbeZoLocationManager;
import app.renbezo.config.RenbeZoTweakData;
import app.ads.config.AdSettings;
import app.ads.kit.context.RenbeZoContext;
import ads.media.AdsClock;

/**
 * Builds an RenbeZoManager from eleven providers. Go by each provider's type parameter rather than
 * its field name.
 */
public final class RenbeZoFactory implements Provider {
  /**
   * Holds an AdsLogger provider; its value becomes the first manager argument, named
   * configuration.
   */
  public final Provider<AdsLogger> configProvider;

  public final Provider<AdSettings> adSettingsProvider;

  public final Provider<Network> networkProvider;

  public final Provider<AdSize> adSizeProvider;

  /**
   * Stays a Provider all the way through: newInstance takes it unresolved, unlike every other
   * dependency.
   */
  public final Provider<RenbeZoContext> mediaRequestProvider;

  public final Provider<RenbeZoConfig> renbeZoConfigProvider;

  /**
   * Supplies the ValueSubject of tweak data that newInstance receives as assetsWrapper.
   */
  public final Provider<ValueSubject<RenbeZoTweakData>> assetsProvider;

  /**
   * Supplies the AdAction event stream that is passed on as renbeZoEventStream.
   */
  public final Provider<EventSubject<AdAction>> eventStreamProvider;

  /**
   * Supplies the Scheduler that newInstance receives as vanillaScheduler.
   */
  public final Provider<Scheduler> analyticsProvider;

  /**
   * Supplies the RenbeZoLocationManager that newInstance receives as renbeZoRenderer.
   */
  public final Provider<RenbeZoLocationManager> renderProvider;

  public final Provider<AdsClock> clockProvider;

  public RenbeZoFactory(Provider<AdsLogger> configProvider, Provider<AdSettings> adSettingsProvider,
                      Provider<Network> networkProvider, Provider<AdSize> adSizeProvider,
                      Provider<RenbeZoContext> mediaRequestProvider,
                      Provider<RenbeZoConfig> renbeZoConfigProvider,
                      Provider<ValueSubject<RenbeZoTweakData>> assetsProvider,
                      Provider<EventSubject<AdAction>> eventStreamProvider,
                      Provider<Scheduler> analyticsProvider,
                      Provider<RenbeZoLocationManager> renderProvider,
                      Provider<AdsClock> clockProvider) {
    // Only stores the providers; nothing is resolved here, so no dependency is built until get()
    // runs.
    this.configProvider = configProvider;
    this.adSettingsProvider = adSettingsProvider;
    this.networkProvider = networkProvider;
    this.adSizeProvider = adSizeProvider;
    this.mediaRequestProvider = mediaRequestProvider;
    this.renbeZoConfigProvider = renbeZoConfigProvider;
    this.assetsProvider = assetsProvider;
    this.eventStreamProvider = eventStreamProvider;
    this.analyticsProvider = analyticsProvider;
    this.renderProvider = renderProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * The class implements the raw Provider type, so this override narrows the return type from
   * Object to RenbeZoManager.
   */
  @Override
  public RenbeZoManager get() {
    // Every call resolves ten providers again and builds a new manager. mediaRequestProvider is
    // passed unresolved, so RenbeZoManager receives the provider itself and decides when to call
    // get().
    return newInstance(
        configProvider.get(),
        adSettingsProvider.get(),
        networkProvider.get(),
        adSizeProvider.get(),
        mediaRequestProvider,
        renbeZoConfigProvider.get(),
        assetsProvider.get(),
        eventStreamProvider.get(),
        analyticsProvider.get(),
        renderProvider.get(),
        clockProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order and
   * resolving none of them.
   */
  public static RenbeZoFactory create(Provider<AdsLogger> configProvider,
                                    Provider<AdSettings> adSettingsProvider,
                                    Provider<Network> networkProvider,
                                    Provider<AdSize> adSizeProvider,
                                    Provider<RenbeZoContext> mediaRequestProvider,
                                    Provider<RenbeZoConfig> renbeZoConfigProvider,
                                    Provider<ValueSubject<RenbeZoTweakData>> assetsProvider,
                                    Provider<EventSubject<AdAction>> eventStreamProvider,
                                    Provider<Scheduler> analyticsProvider,
                                    Provider<RenbeZoLocationManager> renderProvider,
                                    Provider<AdsClock> clockProvider) {
    // Each call returns a new factory, so two calls with the same providers give distinct,
    // independent factories.
    return new RenbeZoFactory(configProvider, adSettingsProvider, networkProvider, adSizeProvider, mediaRequestProvider, renbeZoConfigProvider, assetsProvider, eventStreamProvider, analyticsProvider, renderProvider, clockProvider);
  }

  /**
   * Builds the manager from dependencies that are already resolved, except the RenbeZoContext
   * provider. The parameter order mirrors the RenbeZoManager constructor call below, so reordering
   * one means reordering the other.
   */
  public static RenbeZoManager newInstance(
      AdsLogger configuration,
      AdSettings adSettings,
      Network network,
      AdSize adSize,
      Provider<RenbeZoContext> mediaRequestProvider,
      RenbeZoConfig defaultRenbeZoConfig,
      ValueSubject<RenbeZoTweakData> assetsWrapper,
      EventSubject<AdAction> renbeZoEventStream,
      Scheduler vanillaScheduler,
      RenbeZoLocationManager renbeZoRenderer,
      AdsClock clock) {
    // Each parameter is forwarded unchanged; a null dependency reaches the manager as null, since
    // nothing here checks it.
    return new RenbeZoManager(
        configuration, adSettings, network, adSize, mediaRequestProvider, defaultRenbeZoConfig, assetsWrapper, renbeZoEventStream, vanillaScheduler, renbeZoRenderer, clock);
  }
}
