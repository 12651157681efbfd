/*
 * Static provider for the retry manager from the shared bindings module; a null result makes
 * checkNotNull throw a NullPointerException.
 */
package app.renbezo.di;

import app.renbezo.core.media.RetroRetryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class TimingModule implements Provider {
    public static RetroRetryManager provideTiming() {
        return Preconditions.checkNotNull(RenbeZoBindings.renbeZoBindingsInstance.provideRetroRetryManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
