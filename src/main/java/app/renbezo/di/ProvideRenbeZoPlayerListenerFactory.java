package app.renbezo.di;

import app.renbezo.core.media.RenbeZoPlayerListener;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoPlayerListenerFactory implements yv0 {
    /**
     * RenbeZoPlayerListener is taken from DependencyBindings.bindingsInstance; the message states
     * null must not be returned.
     */
    public static RenbeZoPlayerListener provideRenbeZoPlayerListener() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoPlayerListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
