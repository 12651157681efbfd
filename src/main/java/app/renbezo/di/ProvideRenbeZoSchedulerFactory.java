package app.renbezo.di;

import app.renbezo.core.media.RenbeZoScheduler;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoSchedulerFactory implements yv0 {
    /**
     * RenbeZoScheduler is read from DependencyBindings.bindingsInstance; a non-null result is
     * expected here.
     */
    public static RenbeZoScheduler provideRenbeZoScheduler() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
