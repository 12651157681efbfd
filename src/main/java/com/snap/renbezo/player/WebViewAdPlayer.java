package com.snap.renbezo.player;

import ads.media.AdsLogger;

/**
 * Plays web-page ads.
 */
public final class WebViewAdPlayer {
    public final AdsLogger logger;

    public WebViewAdPlayer(AdsLogger logger) {
        this.logger = logger;
    }
}
