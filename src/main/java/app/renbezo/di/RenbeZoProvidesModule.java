/*
 * Supplies the objects that the static provider classes hand out. On each call, session data gets
 * a new id string from the UuidGenerator, paired with a new AtomicInteger starting at zero, so
 * calls never share a counter. The logger and the retry manager are shared INSTANCE singletons,
 * returned as they are every time.
 */
package app.renbezo.di;

import app.renbezo.core.media.AdTrackNetworkingLoggerApi;
import app.renbezo.core.media.DefaultAdTrackNetworkingLogger;
import app.renbezo.core.media.DefaultRetroRetryManager;
import app.renbezo.core.media.RetroRetryManager;
import app.renbezo.core.media.UuidGenerator;

import ads.session.RenbeZoSessionData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicInteger;

public final class RenbeZoProvidesModule {
    public RenbeZoProvidesModule() {
        super();
    }

    public RenbeZoProvidesModule(DefaultConstructorMarker marker) {
        this();
    }

    public final RenbeZoSessionData provideRenbeZoSessionData(UuidGenerator uuidGenerator) {
        return new RenbeZoSessionData(uuidGenerator.generate().toString(), new AtomicInteger());
    }
    
    public final AdTrackNetworkingLoggerApi provideAdTrackNetworkingLoggerApi() {
        return DefaultAdTrackNetworkingLogger.INSTANCE;
    }
    
    public final RetroRetryManager provideRetroRetryManager() {
        return DefaultRetroRetryManager.INSTANCE;
    }
}
