/*
 * Static provider of the media player held by DependencyBindings.bindingsInstance; the shared
 * bindings must be assigned first, and a null player makes checkNotNull throw NullPointerException
 * rather than return.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoMediaPlayer;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoMediaPlayerFactory implements Provider {
    /**
     * RenbeZoMediaPlayer comes from DependencyBindings.bindingsInstance; the message rules out a
     * null return.
     */
    public static RenbeZoMediaPlayer provideRenbeZoMediaPlayer() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoMediaPlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
