/*
 * Adapts MoPub's interstitial SDK to the generic InterstitialAd base, whose hooks create, load,
 * show and check the ad. The MoPub object uses placementId as its ad unit and reports events to
 * the inherited adListener; load and show run on the main thread through MainScope.
 */
package com.evdetia.eltedor.bridge.context.advertise.mopub.interstitial

import android.app.Activity
import app.bridge.advertise.interstitial.InterstitialAd
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.advertise.data.AdData
import com.alibaba.fastjson.JSONObject
import com.mopub.mobileads.MoPubInterstitial
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MoPubInterstitialAd(type: String, placementId: String) :
        InterstitialAd<MoPubInterstitial, AdData>(type, placementId) {

    override fun createAdData(): AdData {
        return AdData()
    }

    override fun createInterstitial(activity: Activity, config: AdvertiseConfig): MoPubInterstitial {
        val interstitial = MoPubInterstitial(activity, placementId)
        interstitial.setAdUnitId(placementId)
        interstitial.setInterstitialAdListener(adListener)
        return interstitial
    }

    override fun loadAd(currentInterstitialAd: MoPubInterstitial, parameters: JSONObject?): Boolean {
        // The true below only means the load was queued on the main thread, not that it finished
        // or succeeded.
        MainScope().launch {
            currentInterstitialAd.load()
        }
        return true
    }

    override fun showAd(currentInterstitialAd: MoPubInterstitial, activity: Activity, parameters: JSONObject?, showInterstitialCallback: InterstitialAd.ShowInterstitialCallback) {
        // show()'s result reaches the callback later on the main thread, after showAd has
        // returned.
        MainScope().launch {
            showInterstitialCallback.onResult(currentInterstitialAd.show())
        }
    }

    override fun isReady(currentInterstitialAd: MoPubInterstitial): Boolean {
        return currentInterstitialAd.isReady
    }

    companion object {
        const val AD_IDS_KEY = "mopub.interstitial.adids"
    }
}
