/*
 * Holds only the logger given at construction and nothing else.
 */
package com.snap.renbezo.player;

import ads.media.AdsLogger;

/**
 * Plays the screen shown when no ad came.
 */
public final class NoFillAdPlayer {
    public final AdsLogger logger;

    public NoFillAdPlayer(AdsLogger logger) {
        this.logger = logger;
    }
}
