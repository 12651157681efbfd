/*
 * Extends the base player with a web page shown over the playing ad. openWebPage pauses the viewer
 * and, on first use only, builds the WebPageView and a hidden close button in the container. It
 * then marks the page visible, starts a timer and shows the URL.
 * stopBottomSnapTimerAndUpdateInteractionData adds the time since that start to the session's
 * bottom-snap interaction. resumeAdPlay hides the close button unless told to keep it, optionally
 * resumes the session, and restarts the viewer. The listeners built in openWebPage are given this
 * player.
 */
package com.snap.renbezo.player;

import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import javax.inject.Provider;

import ads.media.AdTracker;
import ads.media.AdsLogger;
import ads.session.AdSessionManager;
import ads.session.BottomSnapInteraction;
import ads.session.RenbeZoInteraction;
import app.ads.kit.webpage.WebPageView;
import app.player.listeners.CloseAnimationListener;
import app.player.listeners.TopNavBarListener;
import app.player.listeners.WebPageChromeClient;
import renbezo.playback.AdModel;
import renbezo.playback.AdPlaybackFactory;

/**
 * Plays web-page ads: the top snap plays, then a swipe up opens the ad's web page over it (the
 * bottom snap), timed until the viewer closes it and the top snap plays on.
 */
public final class WebViewAdPlayer extends RenbeZoPlayer {
    public WebPageView webPageView;
    public boolean webViewVisible;
    /**
     * Set when any page finishes loading; nothing in this class clears it.
     */
    public boolean firstWebpageLoaded;
    private ImageView closeButton;
    /**
     * Taken from elapsedRealtime, which is monotonic, so changes to the wall clock do not skew the
     * measured time.
     */
    private long bottomSnapStartMillis;

    public WebViewAdPlayer(AdsLogger logger, AdPlaybackFactory playbackFactory, AdSessionManager renbeZoSession,
            Provider<AdTracker> adTracker) {
        super(logger, playbackFactory, renbeZoSession, adTracker);
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    /** Pauses the top snap and opens the web page over it, with its bar, progress and close button. */
    public void openWebPage(FrameLayout container, String url) {
        AdModel model = adModel;
        if (model != null) {
            model.getViewer().pause();
        }
        // Built once per player. Later calls reuse the view and button in the container where they
        // were first added, ignore the container argument, and only show the new URL.
        if (webPageView == null) {
            webPageView = new WebPageView(container.getContext(), new TopNavBarListener(this), new CloseAnimationListener(this));
            webPageView.getWebView().setWebChromeClient(new WebPageChromeClient(this));
            webPageView.getWebView().setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String finishedUrl) {
                    firstWebpageLoaded = true;
                }
            });
            container.addView(webPageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            closeButton = new ImageView(container.getContext());
            closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // Starts hidden; nothing in openWebPage shows it.
            closeButton.setVisibility(View.GONE);
            container.addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        webViewVisible = true;
        // Restarts on every open, so the next stop measures only the latest opening.
        bottomSnapStartMillis = SystemClock.elapsedRealtime();
        webPageView.show(url);
    }

    /** Adds the time the web page was open to the interaction's bottom snap. */
    public void stopBottomSnapTimerAndUpdateInteractionData() {
        long viewed = SystemClock.elapsedRealtime() - bottomSnapStartMillis;
        RenbeZoInteraction interaction = getRenbeZoSession().getRenbeZoInteraction();
        // A missing interaction or bottom snap skips the update without notice.
        BottomSnapInteraction bottomSnap = interaction == null ? null : interaction.getBottomSnapInteraction();
        if (bottomSnap != null) {
            Long before = bottomSnap.getTimeViewedMillis();
            // A null viewed time counts as 0, so null plus 1500 ms gives 1500. The same amount is
            // added to the engagement time.
            bottomSnap.setTimeViewedMillis((before == null ? 0L : before) + viewed);
            bottomSnap.setEngagementMillis(bottomSnap.getEngagementMillis() + viewed);
        }
    }

    /**
     * Plays the top snap on: newTopSnap counts a new top-snap viewing in the session, logged
     * writes a log line, keepCloseButton leaves the close button showing.
     */
    public void resumeAdPlay(boolean newTopSnap, boolean logged, boolean keepCloseButton) {
        AdModel model = adModel;
        // The button is hidden even when no model is set, before the null return.
        if (closeButton != null && !keepCloseButton) {
            closeButton.setVisibility(View.GONE);
        }
        if (model == null) {
            return;
        }
        if (newTopSnap) {
            getRenbeZoSession().resumeRenbeZoSession();
        }
        model.getViewer().start();
        if (logged) {
            logger.log("RenbeZoPlayer", "ad play resumed");
        }
    }
}
