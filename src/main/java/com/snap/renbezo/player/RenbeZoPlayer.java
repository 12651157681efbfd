/*
 * Base of the ad players. play asks the playback factory for an AdModel, fills the container with
 * its view, opens an ad session and adds an attach listener. The lifecycle observer built in the
 * constructor reads adModel each time it fires: it starts the viewer on ON_RESUME, pauses it on
 * ON_STOP, and does nothing while no model is set. exit updates and stops the session, then either
 * releases and clears the model or only logs, by the exit event. Subclasses read adModel and the
 * session to pause and resume playback.
 */
package com.snap.renbezo.player;

import android.widget.FrameLayout;

import javax.inject.Provider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.snap.renbezo.internal.ExitEvents;
import com.snapchat.kit.sdk.playback.core.metrics.PlaySource;

import ad.kit.media.LatestAd;
import ads.media.AdEntity;
import ads.media.AdTracker;
import ads.media.AdsLogger;
import ads.session.AdSessionManager;
import app.player.listeners.PlayerAttachListener;
import app.player.listeners.SwipeBackgroundSwitchMap;
import renbezo.playback.AdModel;
import renbezo.playback.AdPlaybackFactory;

/**
 * Plays one full-screen ad: builds its playback view, puts it in the screen's container, opens an
 * ad session for it and plays while the session's lifecycle is resumed and the view is attached;
 * reports the engagements with its ads through its tracker.
 */
public abstract class RenbeZoPlayer {
    public final AdsLogger logger;
    public final Provider<AdTracker> adTracker;
    private final AdPlaybackFactory playbackFactory;
    private final AdSessionManager renbeZoSession;
    private final LifecycleEventObserver lifecycleObserver;
    /**
     * Set by play; cleared by exit's first case. null before any play.
     */
    public AdModel adModel;

    protected RenbeZoPlayer(AdsLogger logger, AdPlaybackFactory playbackFactory, AdSessionManager renbeZoSession,
            Provider<AdTracker> adTracker) {
        this.logger = logger;
        this.adTracker = adTracker;
        this.playbackFactory = playbackFactory;
        this.renbeZoSession = renbeZoSession;
        this.lifecycleObserver = (LifecycleOwner owner, Lifecycle.Event event) -> {
            // Read once into a local, so the null check and the calls use the same model.
            AdModel model = adModel;
            if (model == null) {
                return;
            }
            if (event == Lifecycle.Event.ON_RESUME) {
                model.getViewer().start();
            } else if (event == Lifecycle.Event.ON_STOP) {
                model.getViewer().pause();
            }
        };
    }

    public AdSessionManager getRenbeZoSession() {
        return renbeZoSession;
    }

    /** Starts and pauses the playback with the ad session's lifecycle. */
    public LifecycleEventObserver getLifecycleObserver() {
        return lifecycleObserver;
    }

    /** Shows the ad in the container; null (and nothing shown) when no playback view can be built. */
    public AdModel play(LatestAd ad, AdEntity adEntity, FrameLayout container, LifecycleOwner owner) {
        // onPlayerOpened is reported even when no view can then be built.
        playbackFactory.eventListener.onPlayerOpened(PlaySource.DEFAULT);
        AdModel model = playbackFactory.createPlaybackView(ad);
        // On null, adModel and the container keep their earlier contents and no session is opened.
        if (model == null) {
            logger.log("RenbeZoPlayer", "no playback view for the ad");
            return null;
        }
        adModel = model;
        container.addView(model.getContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        renbeZoSession.newAdSession(owner, model, adEntity, container);
        container.addOnAttachStateChangeListener(new PlayerAttachListener(this));
        // The observer is added here only when the container is already attached; otherwise this
        // method does not add it.
        if (container.isAttachedToWindow()) {
            renbeZoSession.getRenbeZoInteraction().getLifecycleRegistry().addObserver(lifecycleObserver);
        }
        return model;
    }

    /** Ends the ad: a swipe down closes it, going to the background only stops it until resumed. */
    public void exit(ExitEvents exitEvent) {
        // The session is updated and stopped for every exit event, before the switch.
        renbeZoSession.updateExitEvents(exitEvent);
        renbeZoSession.stopRenbeZoSession();
        AdModel model = adModel;
        // Case 1 releases the viewer and clears adModel, so the lifecycle observer afterwards does
        // nothing. Case 2 and every unmapped event only log, leaving the model in place.
        switch (SwipeBackgroundSwitchMap.$EnumSwitchMapping$0[exitEvent.ordinal()]) {
            case 1:
                if (model != null) {
                    model.getViewer().release();
                }
                adModel = null;
                logger.log("RenbeZoPlayer", "ad closed by swipe");
                break;
            case 2:
                logger.log("RenbeZoPlayer", "ad sent to background");
                break;
            default:
                logger.log("RenbeZoPlayer", "ad exited: " + exitEvent);
                break;
        }
    }
}
