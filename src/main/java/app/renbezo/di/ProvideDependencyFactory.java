package app.renbezo.di;

import app.renbezo.core.media.RenbeZoDependency;

import app.renbezo.core.network.RenbeZoNetworkConfig;
import app.ads.network.CertificatePinnerFactory;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideDependencyFactory implements yv0 {
    /**
     * Both the network config and the certificate pinner factory go unchanged to getDependency;
     * this method adds no setup.
     */
    public static RenbeZoDependency provideDependency(RenbeZoNetworkConfig renbeZoNetworkConfig, CertificatePinnerFactory certificatePinnerFactory) {
        return h70.b(DependencyBindings.bindingsInstance.getDependency(renbeZoNetworkConfig, certificatePinnerFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
