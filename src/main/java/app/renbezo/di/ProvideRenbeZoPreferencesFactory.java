package app.renbezo.di;

import app.renbezo.core.media.RenbeZoPreferences;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoPreferencesFactory implements yv0 {
    /**
     * Supplies the RenbeZoPreferences held by DependencyBindings.bindingsInstance, which must not be
     * null.
     */
    public static RenbeZoPreferences provideRenbeZoPreferences() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
