/*
 * Static provider for the ad kit's HTTP stack. It asks the current bindingsInstance, which builds
 * the stack on the first call and returns that same object afterwards, so arguments passed on
 * later calls to the same bindings have no effect.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoDependency;

import app.renbezo.core.network.RenbeZoNetworkConfig;
import app.ads.network.CertificatePinnerFactory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideDependencyFactory implements Provider {
    /**
     * Both the network config and the certificate pinner factory go unchanged to getDependency;
     * this method adds no setup.
     */
    public static RenbeZoDependency provideDependency(RenbeZoNetworkConfig renbeZoNetworkConfig, CertificatePinnerFactory certificatePinnerFactory) {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getDependency(renbeZoNetworkConfig, certificatePinnerFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
