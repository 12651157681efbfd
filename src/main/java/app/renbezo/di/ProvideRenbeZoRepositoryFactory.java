/*
 * Static access to the repository in the shared DependencyBindings instance, which must be set
 * beforehand; checkNotNull turns a null repository into a NullPointerException.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoRepositoryFactory implements Provider {
    /**
     * Supplies the RenbeZoRepository held by DependencyBindings.bindingsInstance, which must not be
     * null.
     */
    public static RenbeZoRepository provideRenbeZoRepository() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
