package app.renbezo.di;

import ad.kit.media.LatestAd;

import ads.media.dl0;
import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideLazyLatestAdFactory implements yv0 {
    /**
     * Provides the dl0 wrapper for LatestAd, not a LatestAd value directly.
     */
    public static dl0<LatestAd> provideLazyLatestAd() {
        return h70.b(DependencyBindings.bindingsInstance.getLazyLatestAd(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
