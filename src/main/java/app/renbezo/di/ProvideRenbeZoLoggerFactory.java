package app.renbezo.di;

import app.renbezo.core.media.RenbeZoLogger;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoLoggerFactory implements yv0 {
    public static RenbeZoLogger provideRenbeZoLogger() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
