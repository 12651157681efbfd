/*
 * Static lookup of the cache in the current bindingsInstance; the cache is made with the bindings,
 * so each new bindings object brings a fresh, separate cache.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoCache;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoCacheFactory implements Provider {
    /**
     * Supplies the RenbeZoCache from DependencyBindings.bindingsInstance, declared as a non-null
     * result.
     */
    public static RenbeZoCache provideRenbeZoCache() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
