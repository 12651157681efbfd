package app.renbezo.config;

import com.snap.renbezo.config.RenbeZoConfigurationProvider;

import ads.context.AdKitContext;
import ads.media.AdsLogger;
import ads.kit.core.internal.InstanceProvider;
import ad.kit.core.common.ValueSubject;
import ads.register.RegisterPreferences;

/**
 * Holds providers rather than values, so nothing is resolved until get() runs.
 */
public final class RenbeZoConfigurationProviderFactory implements InstanceProvider {
    public final InstanceProvider<AdKitContext> appProvider;
    public final InstanceProvider<RegisterPreferences> preferenceProvider;
    public final InstanceProvider<AdsLogger> timeProvider;
    public final InstanceProvider<ValueSubject<RenbeZoTweakData>> tweakProvider;

    public RenbeZoConfigurationProviderFactory(InstanceProvider<AdKitContext> provider, InstanceProvider<RegisterPreferences> provider2, InstanceProvider<AdsLogger> provider3, InstanceProvider<ValueSubject<RenbeZoTweakData>> provider4) {
        this.appProvider = provider;
        this.preferenceProvider = provider2;
        this.timeProvider = provider3;
        this.tweakProvider = provider4;
    }

    public static RenbeZoConfigurationProviderFactory create(InstanceProvider<AdKitContext> provider, InstanceProvider<RegisterPreferences> provider2, InstanceProvider<AdsLogger> provider3, InstanceProvider<ValueSubject<RenbeZoTweakData>> provider4) {
        return new RenbeZoConfigurationProviderFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds a provider from values the caller has already resolved, bypassing the factory's
     * providers.
     */
    public static RenbeZoConfigurationProvider provideConfiguration(InstanceProvider<AdKitContext> provider, RegisterPreferences preference, AdsLogger logger, ValueSubject<RenbeZoTweakData> lazy) {
        return new RenbeZoConfigurationProvider(provider, preference, logger, lazy);
    }

    @Override
    public RenbeZoConfigurationProvider get() {
        // The app provider is passed on unresolved, while the other three are resolved here on
        // every call, so each get() builds a new configuration provider and fetches fresh values.
        return provideConfiguration(this.appProvider, this.preferenceProvider.get(), this.timeProvider.get(), this.tweakProvider.get());
    }
}
