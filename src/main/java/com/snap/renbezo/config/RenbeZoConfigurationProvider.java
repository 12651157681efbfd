/*
 * Holds the four inputs the ad kit's configuration is read from: a provider of the ad kit context,
 * the register preferences, a logger and a subject of tweak data. All four are public final fields
 * set once in the constructor, and the class has no logic of its own.
 */
package com.snap.renbezo.config;

import ad.kit.core.common.ValueSubject;
import app.renbezo.config.RenbeZoTweakData;

import ads.context.AdKitContext;
import ads.kit.core.internal.InstanceProvider;
import ads.media.AdsLogger;
import ads.register.RegisterPreferences;

/**
 * The ad kit's configuration as the register preferences and the tweaks give it.
 */
public final class RenbeZoConfigurationProvider {
    public final InstanceProvider<AdKitContext> contextProvider;
    public final RegisterPreferences preferences;
    public final AdsLogger logger;
    public final ValueSubject<RenbeZoTweakData> adTweakDataSubject;

    /**
     * Takes every dependency at once, so an instance is complete when built; none of them is
     * checked for null.
     */
    public RenbeZoConfigurationProvider(InstanceProvider<AdKitContext> contextProvider, RegisterPreferences preferences, AdsLogger logger,
                                        ValueSubject<RenbeZoTweakData> adTweakDataSubject) {
        this.contextProvider = contextProvider;
        this.preferences = preferences;
        this.logger = logger;
        this.adTweakDataSubject = adTweakDataSubject;
    }
}
