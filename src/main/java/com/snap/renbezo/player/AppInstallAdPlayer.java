package com.snap.renbezo.player;

import ads.media.AdsLogger;
import ads.session.AdSessionManager;
import renbezo.playback.AdPlaybackFactory;

/**
 * Plays app-install ads.
 */
public final class AppInstallAdPlayer extends RenbeZoPlayer {
    public AppInstallAdPlayer(AdsLogger logger, AdPlaybackFactory playbackFactory, AdSessionManager renbeZoSession) {
        super(logger, playbackFactory, renbeZoSession);
    }
}
