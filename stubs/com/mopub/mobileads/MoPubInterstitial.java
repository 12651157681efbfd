/*
 * Stand-in for the MoPub SDK's interstitial (com.mopub.mobileads.MoPubInterstitial), not served: a
 * plain ad service. load answers on the main thread (loaded with an ad unit id, failed without);
 * a loaded ad shows once, then the user closes it.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            // Counts as loaded whenever an ad unit id and an activity are present, and no ad is
            // fetched.
            ready = adUnitId != null && !adUnitId.isEmpty() && activity != null;
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** False when no ad is loaded; else the ad is shown and, later, closed. */
    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        // Shown and dismissed arrive together on one main-thread turn, where the real ad stays up
        // until the user closes it.
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
