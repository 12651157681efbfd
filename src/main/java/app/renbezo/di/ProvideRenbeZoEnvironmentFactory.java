package app.renbezo.di;

import app.renbezo.core.media.RenbeZoEnvironment;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoEnvironmentFactory implements yv0 {
    /**
     * RenbeZoEnvironment is read from DependencyBindings.bindingsInstance; the message states it may
     * not be null.
     */
    public static RenbeZoEnvironment provideRenbeZoEnvironment() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
