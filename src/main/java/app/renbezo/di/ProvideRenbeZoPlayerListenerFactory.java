/*
 * Static access to the player listener kept in DependencyBindings.bindingsInstance, which has to
 * be assigned before the call; checkNotNull throws NullPointerException if the bindings return
 * null.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoPlayerListener;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoPlayerListenerFactory implements Provider {
    /**
     * RenbeZoPlayerListener is taken from DependencyBindings.bindingsInstance; the message states
     * null must not be returned.
     */
    public static RenbeZoPlayerListener provideRenbeZoPlayerListener() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoPlayerListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
