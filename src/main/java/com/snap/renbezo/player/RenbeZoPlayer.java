package com.snap.renbezo.player;

import javax.inject.Provider;

import ads.media.AdTracker;
import ads.media.AdsLogger;

/**
 * Plays ads and reports the engagements with them through its tracker.
 */
public final class RenbeZoPlayer {
    public final AdsLogger logger;
    public final Provider<AdTracker> adTracker;

    public RenbeZoPlayer(AdsLogger logger, Provider<AdTracker> adTracker) {
        this.logger = logger;
        this.adTracker = adTracker;
    }
}
