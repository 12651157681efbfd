/*
 * Reads the network client from the process-wide DependencyBindings.bindingsInstance through a
 * static method; that field must already be assigned, and a null client is turned into a
 * NullPointerException by checkNotNull.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoNetworkClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoNetworkClientFactory implements Provider {
    /**
     * RenbeZoNetworkClient comes from DependencyBindings.bindingsInstance; the message marks a null
     * result as disallowed.
     */
    public static RenbeZoNetworkClient provideRenbeZoNetworkClient() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoNetworkClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
