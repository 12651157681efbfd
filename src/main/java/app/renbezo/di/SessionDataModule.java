/*
 * Static provider that passes the given UuidGenerator to the shared bindings module for new
 * session data, and throws a NullPointerException with the given message if null comes back.
 */
package app.renbezo.di;

import app.renbezo.core.media.UuidGenerator;

import ads.session.RenbeZoSessionData;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class SessionDataModule implements Provider {
    public static RenbeZoSessionData provideRenbeZoSessionData(UuidGenerator uuidGenerator) {
        return Preconditions.checkNotNull(RenbeZoBindings.renbeZoBindingsInstance.provideRenbeZoSessionData(uuidGenerator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
