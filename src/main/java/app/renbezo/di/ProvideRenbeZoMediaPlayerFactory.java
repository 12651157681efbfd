package app.renbezo.di;

import app.renbezo.core.media.RenbeZoMediaPlayer;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoMediaPlayerFactory implements yv0 {
    /**
     * RenbeZoMediaPlayer comes from DependencyBindings.bindingsInstance; the message rules out a
     * null return.
     */
    public static RenbeZoMediaPlayer provideRenbeZoMediaPlayer() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoMediaPlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
