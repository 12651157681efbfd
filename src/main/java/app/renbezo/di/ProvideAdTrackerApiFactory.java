package app.renbezo.di;

import app.renbezo.core.media.AdTrackerApi;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideAdTrackerApiFactory implements yv0 {
    /**
     * AdTrackerApi comes from DependencyBindings.bindingsInstance; the message states null is not
     * allowed.
     */
    public static AdTrackerApi provideAdTrackerApi() {
        return h70.b(DependencyBindings.bindingsInstance.getAdTrackerApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
