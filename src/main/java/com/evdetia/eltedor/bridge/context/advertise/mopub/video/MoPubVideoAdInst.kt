/*
 * Forwards load, show and the ready check for one ad unit id to MoPub's static rewarded-ads calls,
 * each gated by a released flag.
 */
package com.evdetia.eltedor.bridge.context.advertise.mopub.video

import com.mopub.mobileads.MoPubRewardedAds

/**
 * One MoPub rewarded ad unit. Its callbacks reach the unit's AdvertiseHelper; once released it is
 * never ready and loads and shows nothing.
 */
class MoPubVideoAdInst(private val adUnitId: String) {
    /**
     * Set only by release and never cleared, so a released instance stays inert for good.
     */
    private var released = false

    val ready: Boolean
        get() = !released && MoPubRewardedAds.hasRewardedAd(adUnitId)

    fun load() {
        if (!released) {
            MoPubRewardedAds.loadRewardedAd(adUnitId)
        }
    }

    fun show(customData: String?) {
        if (!released) {
            MoPubRewardedAds.showRewardedAd(adUnitId, customData)
        }
    }

    fun release() {
        released = true
    }
}
