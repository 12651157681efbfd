/*
 * Static provider for the networking logger from the shared bindings module; checkNotNull throws a
 * NullPointerException with the given message on null.
 */
package app.renbezo.di;

import app.renbezo.core.media.AdTrackNetworkingLoggerApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ServiceModule implements Provider {
    public static AdTrackNetworkingLoggerApi provideService() {
        return Preconditions.checkNotNull(RenbeZoBindings.renbeZoBindingsInstance.provideAdTrackNetworkingLoggerApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
