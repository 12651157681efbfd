package com.snap.renbezo.player;

import ads.media.AdsLogger;
import ads.session.AdSessionManager;
import renbezo.playback.AdPlaybackFactory;

/**
 * Plays three-view (video) ads.
 */
public final class ThreeVAdPlayer extends RenbeZoPlayer {
    public ThreeVAdPlayer(AdsLogger logger, AdPlaybackFactory playbackFactory, AdSessionManager renbeZoSession) {
        super(logger, playbackFactory, renbeZoSession);
    }
}
