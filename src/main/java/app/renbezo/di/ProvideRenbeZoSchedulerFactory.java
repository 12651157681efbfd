/*
 * Returns the scheduler from DependencyBindings.bindingsInstance; RenbeZoComponentImpl calls it
 * once after assigning that field and stores the result, and a null scheduler throws
 * NullPointerException.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoScheduler;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoSchedulerFactory implements Provider {
    /**
     * RenbeZoScheduler is read from DependencyBindings.bindingsInstance; a non-null result is
     * expected here.
     */
    public static RenbeZoScheduler provideRenbeZoScheduler() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
