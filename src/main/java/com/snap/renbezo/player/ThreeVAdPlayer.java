/*
 * Adds nothing to the base player: its constructor passes the logger, playback factory, session
 * manager and tracker provider straight to RenbeZoPlayer, so it plays exactly as the base class
 * does.
 */
package com.snap.renbezo.player;

import javax.inject.Provider;

import ads.media.AdTracker;
import ads.media.AdsLogger;
import ads.session.AdSessionManager;
import renbezo.playback.AdPlaybackFactory;

/**
 * Plays three-view (video) ads.
 */
public final class ThreeVAdPlayer extends RenbeZoPlayer {
    public ThreeVAdPlayer(AdsLogger logger, AdPlaybackFactory playbackFactory, AdSessionManager renbeZoSession,
            Provider<AdTracker> adTracker) {
        super(logger, playbackFactory, renbeZoSession, adTracker);
    }
}
