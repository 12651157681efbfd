package app.renbezo.di;

import app.renbezo.core.media.RenbeZoRepository;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoRepositoryFactory implements yv0 {
    /**
     * Supplies the RenbeZoRepository held by DependencyBindings.bindingsInstance, which must not be
     * null.
     */
    public static RenbeZoRepository provideRenbeZoRepository() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
