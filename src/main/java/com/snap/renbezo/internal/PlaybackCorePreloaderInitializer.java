/*
 * Builds a PlaybackCorePreloader from the application context that the playback factory's context
 * provider yields. The provider is read again on every call, so a call made before a context
 * exists logs and returns null, while a later call can succeed.
 */
package com.snap.renbezo.internal;

import android.content.Context;

import com.snapchat.kit.sdk.playback.core.PlaybackCorePreloader;

import app.ads.kit.context.RenbeZoContext;
import kotlin.jvm.functions.Function0;
import renbezo.playback.AdPlaybackFactory;

/**
 * Makes the playback factory's preloader on first use, over the ad kit's context; null (with a
 * log line) while there is no context.
 */
public final class PlaybackCorePreloaderInitializer implements Function0<PlaybackCorePreloader> {
    private final AdPlaybackFactory factory;

    public PlaybackCorePreloaderInitializer(AdPlaybackFactory factory) {
        this.factory = factory;
    }

    @Override
    public PlaybackCorePreloader invoke() {
        // The provider's value is cast, so it must be a RenbeZoContext or null.
        RenbeZoContext renbeZoContext = (RenbeZoContext) AdPlaybackFactory.getContextProvider(factory).get();
        Context context = renbeZoContext == null ? null : renbeZoContext.getAppContext();
        if (context == null) {
            AdPlaybackFactory.getLogger(factory).log("AdPlayback", "Unable to create PlaybackCorePreloader: no context");
            return null;
        }
        return new PlaybackCorePreloader(context);
    }
}
