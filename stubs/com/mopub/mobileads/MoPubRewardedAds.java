/*
 * Stand-in for the MoPub SDK's rewarded ads (com.mopub.mobileads.MoPubRewardedAds), not served: a
 * plain ad service with one global listener. A load answers on the main thread (loaded with an ad
 * unit id, failed without); a loaded ad shows once: started, rewarded, closed.
 */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<>());
    private static volatile MoPubRewardedAdListener listener;

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static void loadRewardedAd(String adUnitId) {
        MAIN.post(() -> {
            MoPubRewardedAdListener current = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (current != null) {
                    current.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID);
                }
                return;
            }
            LOADED.add(adUnitId);
            if (current != null) {
                current.onRewardedAdLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return LOADED.contains(adUnitId);
    }

    public static void showRewardedAd(String adUnitId, String customData) {
        boolean loaded = LOADED.remove(adUnitId);
        MAIN.post(() -> {
            MoPubRewardedAdListener current = listener;
            if (current == null) {
                return;
            }
            if (!loaded) {
                current.onRewardedAdShowError(adUnitId, MoPubErrorCode.AD_NOT_AVAILABLE);
                return;
            }
            // Started, completed and closed arrive together on one main-thread turn, where the
            // real ones follow the video's playback.
            current.onRewardedAdStarted(adUnitId);
            // The reward is fixed and customData goes unused; the real reward is the one set for
            // the ad unit.
            current.onRewardedAdCompleted(Collections.singleton(adUnitId), MoPubReward.success("coins", 1));
            current.onRewardedAdClosed(adUnitId);
        });
    }
}
