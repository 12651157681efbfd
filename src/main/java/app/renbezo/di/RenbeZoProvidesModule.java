package app.renbezo.di;

import app.renbezo.core.media.AdTrackNetworkingLoggerApi;
import app.renbezo.core.media.DefaultAdTrackNetworkingLogger;
import app.renbezo.core.media.DefaultRetroRetryManager;
import app.renbezo.core.media.RetroRetryManager;
import app.renbezo.core.media.UuidGenerator;

import ads.session.RenbeZoSessionData;

import ads.media.tp;

import java.util.concurrent.atomic.AtomicInteger;

@f.b0(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0087\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\f\u0010\rJ\u0017\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0002\u001a\u00020\u0001H\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0007\u001a\u00020\u0006H\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\n\u001a\u00020\tH\u0007\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {"Ld/l/a/j/f;",
        "Lcom/snap/ads/base/api/framework/AdsUUIDGenerator;", "uuidGenerator", "Ld/l/a/e/c;", "provideRenbeZoSessionData",
        "(Lcom/snap/ads/base/api/framework/AdsUUIDGenerator;)Ld/l/a/e/c;",
        "Lcom/snap/ads/base/api/AdTrackNetworkingLoggerApi;", "provideAdTrackNetworkingLoggerApi",
        "()Lcom/snap/ads/base/api/AdTrackNetworkingLoggerApi;",
        "Lcom/snap/ads/base/api/adtrack/retro/RetroRetryManager;", "provideRetroRetryManager",
        "()Lcom/snap/ads/base/api/adtrack/retro/RetroRetryManager;", "<init>", "()V", "renbezo_release"}, k = 1, mv = {1,
        4, 0})
public final class RenbeZoProvidesModule {
    public RenbeZoProvidesModule() {
        super();
    }

    public RenbeZoProvidesModule(tp marker) {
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
