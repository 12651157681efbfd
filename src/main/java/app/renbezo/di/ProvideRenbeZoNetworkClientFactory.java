package app.renbezo.di;

import app.renbezo.core.media.RenbeZoNetworkClient;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoNetworkClientFactory implements yv0 {
    /**
     * RenbeZoNetworkClient comes from DependencyBindings.bindingsInstance; the message marks a null
     * result as disallowed.
     */
    public static RenbeZoNetworkClient provideRenbeZoNetworkClient() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoNetworkClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
