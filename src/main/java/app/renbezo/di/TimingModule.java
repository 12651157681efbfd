package app.renbezo.di;

import app.renbezo.core.media.RetroRetryManager;

import ads.media.h70;
import ads.media.yv0;

public abstract class TimingModule implements yv0 {
    /**
     * Always hands back DefaultRetroRetryManager.INSTANCE rather than constructing a new manager.
     */
    public static RetroRetryManager provideTiming() {
        return h70.b(RenbeZoBindings.renbeZoBindingsInstance.provideRetroRetryManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
