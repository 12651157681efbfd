/*
 * Adds app-install state to the base player. play stores the layout, clears the stop reason, the
 * info flag and the end card, and puts click listeners on the ad view and the info view. Idle
 * media states reach the AppInstallMediaStateListener built with this player through onMediaState.
 * stopAdPlay, showAdInfo and showEndCard record what happened, and the getters read that state
 * back.
 */
package com.snap.renbezo.player;

import android.view.View;

import javax.inject.Provider;

import com.snap.renbezo.internal.AdStopReason;

import ad.kit.media.IdleAction;
import ads.media.AdTracker;
import ads.media.AdsLogger;
import ads.media.AppInstallClickListener;
import ads.media.AppInstallInfoClickListener;
import ads.media.AppInstallMediaStateListener;
import ads.session.AdSessionManager;
import renbezo.playback.AdPlaybackFactory;

/**
 * Plays app-install ads: a tap on the ad's view stops it, a tap on the info view shows the ad
 * info, and when the media comes to rest the end card shows in the layout.
 */
public final class AppInstallAdPlayer extends RenbeZoPlayer {
    public View layout;
    /**
     * Created once per player and given this player, so every idle action goes to the same
     * listener.
     */
    private final AppInstallMediaStateListener<IdleAction> mediaStateListener = new AppInstallMediaStateListener<>(this);
    private AdStopReason stopReason;
    private boolean adInfoShown;
    private View endCard;

    public AppInstallAdPlayer(AdsLogger logger, AdPlaybackFactory playbackFactory, AdSessionManager renbeZoSession,
            Provider<AdTracker> adTracker) {
        super(logger, playbackFactory, renbeZoSession, adTracker);
    }

    /** Plays in the layout: sets the click handlers on the ad's view and on its info view. */
    public void play(View layout, View adView, View infoView) {
        this.layout = layout;
        // Reset so that a second play starts with no stop reason, no info shown and no end card.
        this.stopReason = null;
        this.adInfoShown = false;
        this.endCard = null;
        adView.setOnClickListener(new AppInstallClickListener(this));
        infoView.setOnClickListener(new AppInstallInfoClickListener(this));
    }

    /** The media came to rest. */
    public void onMediaState(IdleAction action) {
        mediaStateListener.accept(action);
    }

    public void stopAdPlay(AdStopReason reason) {
        logger.log("AppInstallAdPlayer", "Stopped: " + reason);
        stopReason = reason;
        // Only the layout is cleared; the click listeners set in play stay on their views.
        layout = null;
    }

    public void showAdInfo() {
        adInfoShown = true;
    }

    public void showEndCard(View layout) {
        // The end card is recorded as the layout it shows in, and that layout is made visible.
        endCard = layout;
        layout.setVisibility(View.VISIBLE);
    }

    /** Why play stopped, or null while playing. */
    public AdStopReason getStopReason() {
        return stopReason;
    }

    public boolean isAdInfoShown() {
        return adInfoShown;
    }

    /** The layout the end card shows in, or null before it shows. */
    public View getEndCard() {
        return endCard;
    }
}
