package app.renbezo.di;

import ad.kit.media.LatestAd;

import ads.media.dl0;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DependencyModuleFourteen implements Provider {
    /**
     * Provides the dl0 wrapper for LatestAd, not a LatestAd value directly.
     */
    public static dl0<LatestAd> provideLazyLatestAd() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getLazyLatestAd(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
