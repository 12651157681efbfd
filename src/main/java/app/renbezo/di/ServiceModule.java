package app.renbezo.di;

import app.renbezo.core.media.AdTrackNetworkingLoggerApi;

import ads.media.h70;
import ads.media.yv0;

public abstract class ServiceModule implements yv0 {
    /**
     * Returns DefaultAdTrackNetworkingLogger.INSTANCE every time instead of creating a new logger
     * per call.
     */
    public static AdTrackNetworkingLoggerApi provideService() {
        return h70.b(RenbeZoBindings.renbeZoBindingsInstance.provideAdTrackNetworkingLoggerApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
