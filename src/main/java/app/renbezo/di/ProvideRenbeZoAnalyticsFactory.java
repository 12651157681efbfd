/*
 * Returns the analytics object of the current bindingsInstance, throwing NullPointerException with
 * the fixed message if it is null.
 */
package app.renbezo.di;

import app.renbezo.core.media.RenbeZoAnalytics;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideRenbeZoAnalyticsFactory implements Provider {
    public static RenbeZoAnalytics provideRenbeZoAnalytics() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getRenbeZoAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
