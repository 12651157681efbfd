// Stand-in for the Verizon Ads SDK's com.verizon.ads.nativeplacement.NativeAdFactory (not served
// by Maven Central): loads native ads for one placement through VASAds, straight away (load) or
// ahead of time into its cache (prefetch), and hands them to its listener as NativeAdSessions.
package com.verizon.ads.nativeplacement;

import android.content.Context;

import com.verizon.ads.VASAds;

import java.util.ArrayDeque;
import java.util.Deque;

import ads.AdRequest;
import ads.nativeplacement.NativeAdFailListener;
import ads.nativeplacement.NativeAdLoadListener;
import ads.nativeplacement.NativeAdSession;
import ads.nativeplacement.NativePlacement;
import ads.sdk.core.AdError;

public class NativeAdFactory {
    private final Context context;
    private final String placementId;
    private final Deque<AdRequest> cache = new ArrayDeque<>();

    /** The listener of the factory's loads. */
    public interface h_2 {
        void onLoaded(NativeAdFactory factory, NativeAdSession session);

        void onError(NativeAdFactory factory, AdError error);
    }

    public NativeAdFactory(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Hands the listener a cached ad, or else requests one. */
    public void load(h_2 listener) {
        AdRequest cached = cache.poll();
        if (cached != null) {
            t(listener, cached, null, false);
        } else {
            VASAds.requestAd(context, placementId, new NativeAdLoadListener(this, listener));
        }
    }

    /** Requests an ad into the cache; the listener hears only of a failure. */
    public void prefetch(h_2 listener) {
        VASAds.requestAd(context, placementId, new NativeAdFailListener(this, listener));
    }

    /** A load's answer: the ad becomes a session bound to its root container. */
    public void t(h_2 listener, AdRequest ad, AdError error, boolean async) {
        if (error != null) {
            listener.onError(this, error);
            return;
        }
        NativeAdSession session = new NativeAdSession(ad);
        ((NativePlacement) ad.getAdapter()).getContainer().setSession(session);
        listener.onLoaded(this, session);
    }

    /** A prefetch's answer: the ad goes to the cache. */
    public void n(h_2 listener, AdRequest ad, AdError error, boolean async) {
        if (error != null) {
            listener.onError(this, error);
            return;
        }
        cache.add(ad);
    }
}
