package com.snap.renbezo.player;

import ads.media.AdsLogger;

/**
 * Plays app-install ads.
 */
public final class AppInstallAdPlayer {
    public final AdsLogger logger;

    public AppInstallAdPlayer(AdsLogger logger) {
        this.logger = logger;
    }
}
