package app.renbezo.di;

import app.renbezo.core.media.RenbeZoCache;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoCacheFactory implements yv0 {
    /**
     * Supplies the RenbeZoCache from DependencyBindings.bindingsInstance, declared as a non-null
     * result.
     */
    public static RenbeZoCache provideRenbeZoCache() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
