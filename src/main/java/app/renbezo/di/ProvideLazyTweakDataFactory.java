package app.renbezo.di;

import app.renbezo.config.RenbeZoTweakData;

import ads.media.dl0;
import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideLazyTweakDataFactory implements yv0 {
    /**
     * Provides the dl0 wrapper around RenbeZoTweakData, not the tweak data itself.
     */
    public static dl0<RenbeZoTweakData> provideLazyTweakData() {
        return h70.b(DependencyBindings.bindingsInstance.getLazyTweakData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
