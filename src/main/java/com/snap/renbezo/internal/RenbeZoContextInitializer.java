package com.snap.renbezo.internal;

import app.ads.kit.context.RenbeZoContext;

import ads.media.yv0;

import kotlin.jvm.functions.Function0;

/**
 * Gets the ad kit's context on first use.
 */
public final class RenbeZoContextInitializer implements Function0<RenbeZoContext> {
    private final yv0<RenbeZoContext> contextProvider;

    public RenbeZoContextInitializer(yv0<RenbeZoContext> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RenbeZoContext invoke() {
        return contextProvider.get();
    }
}
