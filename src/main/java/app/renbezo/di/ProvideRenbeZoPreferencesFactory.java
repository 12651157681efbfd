/*
 * Reads the preferences object from DependencyBindings.bindingsInstance each time the static
 * method runs; the field must already be assigned, and a null value throws NullPointerException.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoPreferencesFactory implements Provider {
    /**
     * Supplies the RenbeZoPreferences held by DependencyBindings.bindingsInstance, which must not be
     * null.
     */
    public static RenbeZoPreferences provideRenbeZoPreferences() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
