/*
 * Wraps a MoPubView as a banner advertisement. The base class gets the view from createBannerView,
 * sized to full width and bannerHeight, with the listener from createHelper attached. reloadView
 * then starts a load only on its first call. Show and hide are always allowed, and readiness only
 * reports whether a load was started.
 */
package com.evdetia.eltedor.bridge.context.advertise.mopub.banner

import android.app.Activity
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.banner.BannerViewAdvertise
import com.mopub.mobileads.MoPubView
import app.bridge.advertise.config.AdvertiseConfig
import core.shell.runtime.bridge.context.advertise.mopub.banner.MoPubBannerListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MoPubBannerAd(type: String, placementId: String, private val bannerHeight: Int = 50) :
    BannerViewAdvertise<MoPubView, MoPubBannerListener>(type, placementId) {
    // Set once the first load has been requested
    private var bannerLoaded: Boolean = false

    override fun createHelper() = MoPubBannerListener()

    override fun reloadView(bannerView: MoPubView, parameters: JSONObject?) {
        if (!bannerLoaded) {
            bannerLoaded = true
            // loadAd runs on the main dispatcher so the view is touched on the UI thread. The flag
            // is set first, so later calls never queue another load.
            MainScope().launch {
                bannerView.loadAd()
            }
        }
    }

    override fun createBannerView(activity: Activity, config: AdvertiseConfig): MoPubView {
        return MoPubView(activity).apply {
            adUnitId = adId
            // LayoutParams takes pixels, so the default 50 means 50 px, not 50 dp.
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight)
            // If obtainHelper returns null, the view gets no banner listener.
            obtainHelper()?.let {
                bannerAdListener = it
            }
        }
    }

    /**
     * Returns true once a load has been requested, not when it has finished. Both arguments are
     * ignored.
     */
    fun isReady(bannerView: MoPubView, parameters: JSONObject?): Boolean {
        return bannerLoaded
    }

    override fun canShow(bannerView: MoPubView, parameters: JSONObject?) = true

    override fun canHide(bannerView: MoPubView, parameters: JSONObject?) = true

    companion object {
        const val AdIds = "mopub.banner.adids"
    }
}
