/*
 * Hands out the RenbeZoEnvironment stored in the shared DependencyBindings instance through a
 * static method, so DependencyBindings.bindingsInstance must be assigned before the call; a null
 * binding makes checkNotNull throw NullPointerException.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoEnvironment;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoEnvironmentFactory implements Provider {
    /**
     * RenbeZoEnvironment is read from DependencyBindings.bindingsInstance; the message states it may
     * not be null.
     */
    public static RenbeZoEnvironment provideRenbeZoEnvironment() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
