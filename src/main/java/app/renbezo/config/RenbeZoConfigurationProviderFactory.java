/*
 * Builds a RenbeZoConfigurationProvider from four injected providers. The factory keeps the
 * providers, and on each get() it calls get() on the preference, logger and tweak providers while
 * passing the app provider through unresolved. Each call constructs a new configuration provider.
 */
package app.renbezo.config;

import com.snap.renbezo.config.RenbeZoConfigurationProvider;

import ads.context.AdKitContext;
import ads.media.AdsLogger;
import ads.kit.core.internal.InstanceProvider;
import ad.kit.core.common.ValueSubject;
import ads.register.RegisterPreferences;

public final class RenbeZoConfigurationProviderFactory implements InstanceProvider {
    public final InstanceProvider<AdKitContext> appProvider;
    public final InstanceProvider<RegisterPreferences> preferenceProvider;
    public final InstanceProvider<AdsLogger> loggerProvider;
    public final InstanceProvider<ValueSubject<RenbeZoTweakData>> tweakProvider;

    public RenbeZoConfigurationProviderFactory(InstanceProvider<AdKitContext> appProvider, InstanceProvider<RegisterPreferences> preferenceProvider, InstanceProvider<AdsLogger> loggerProvider, InstanceProvider<ValueSubject<RenbeZoTweakData>> tweakProvider) {
        this.appProvider = appProvider;
        this.preferenceProvider = preferenceProvider;
        this.loggerProvider = loggerProvider;
        this.tweakProvider = tweakProvider;
    }

    public static RenbeZoConfigurationProviderFactory create(InstanceProvider<AdKitContext> appProvider, InstanceProvider<RegisterPreferences> preferenceProvider, InstanceProvider<AdsLogger> loggerProvider, InstanceProvider<ValueSubject<RenbeZoTweakData>> tweakProvider) {
        return new RenbeZoConfigurationProviderFactory(appProvider, preferenceProvider, loggerProvider, tweakProvider);
    }

    /**
     * Static, so the construction can run without a factory instance. It takes the app context
     * still wrapped in its provider, while the other three arguments are already resolved values.
     */
    public static RenbeZoConfigurationProvider provideConfiguration(InstanceProvider<AdKitContext> provider, RegisterPreferences preference, AdsLogger logger, ValueSubject<RenbeZoTweakData> lazy) {
        return new RenbeZoConfigurationProvider(provider, preference, logger, lazy);
    }

    @Override
    public RenbeZoConfigurationProvider get() {
        // Resolves three dependencies at call time, in the order preferences, logger, tweak
        // subject, so resolution happens on every call rather than when the factory is built.
        return provideConfiguration(this.appProvider, this.preferenceProvider.get(), this.loggerProvider.get(), this.tweakProvider.get());
    }
}
