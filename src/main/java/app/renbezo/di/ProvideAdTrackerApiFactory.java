/*
 * Reads the AdTrackerApi at call time, so once bindingsInstance is replaced the next call returns
 * the new bindings' tracker instead of the old one.
 */
package app.renbezo.di;

import app.renbezo.core.media.AdTrackerApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideAdTrackerApiFactory implements Provider {
    /**
     * AdTrackerApi comes from DependencyBindings.bindingsInstance; the message states null is not
     * allowed.
     */
    public static AdTrackerApi provideAdTrackerApi() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getAdTrackerApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
