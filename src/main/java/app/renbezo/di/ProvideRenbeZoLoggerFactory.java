/*
 * Returns the logger held by DependencyBindings.bindingsInstance, which must already be set; a
 * null logger makes checkNotNull throw NullPointerException instead of returning.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoLogger;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoLoggerFactory implements Provider {
    public static RenbeZoLogger provideRenbeZoLogger() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
