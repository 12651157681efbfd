/*
 * Adapts an injection Provider to a no-argument function. Each call goes to the provider, with no
 * caching here, so whether the same context comes back depends on the provider.
 */
package com.snap.renbezo.internal;

import app.ads.kit.context.RenbeZoContext;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Gets the ad kit's context on first use.
 */
public final class RenbeZoContextInitializer implements Function0<RenbeZoContext> {
    private final Provider<RenbeZoContext> contextProvider;

    public RenbeZoContextInitializer(Provider<RenbeZoContext> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RenbeZoContext invoke() {
        return contextProvider.get();
    }
}
