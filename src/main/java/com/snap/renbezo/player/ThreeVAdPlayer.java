package com.snap.renbezo.player;

import ads.media.AdsLogger;

/**
 * Plays three-view (video) ads.
 */
public final class ThreeVAdPlayer {
    public final AdsLogger logger;

    public ThreeVAdPlayer(AdsLogger logger) {
        this.logger = logger;
    }
}
