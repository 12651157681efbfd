package app.renbezo.di;

import app.renbezo.config.RenbeZoTweakData;

import ads.media.dl0;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DependencyModuleNine implements Provider {
    /**
     * Provides the dl0 wrapper around RenbeZoTweakData, not the tweak data itself.
     */
    public static dl0<RenbeZoTweakData> provideLazyTweakData() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getLazyTweakData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
