package app.renbezo.di;

import app.renbezo.core.media.RenbeZoAnalytics;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideRenbeZoAnalyticsFactory implements yv0 {
    public static RenbeZoAnalytics provideRenbeZoAnalytics() {
        return h70.b(DependencyBindings.bindingsInstance.getRenbeZoAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
