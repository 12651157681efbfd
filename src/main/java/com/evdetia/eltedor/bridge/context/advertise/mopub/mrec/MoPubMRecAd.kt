/*
 * Puts one MoPub ad view into the activity's banner container during configure, then drives that
 * view from the page's reload, show and hide calls. Every view change runs on the UI thread. Load
 * outcomes come back through MoPub's banner callbacks and go to whichever listener the last reload
 * passed, while show and hide answer their own listener.
 */
package com.evdetia.eltedor.bridge.context.advertise.mopub.mrec

import advertise.mrec.MRecAdListener
import advertise.mrec.MRecAdvertiseHandler
import android.view.View
import android.widget.FrameLayout
import app.bridge.advertise.config.AdvertiseConfig
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.R
import com.evdetia.eltedor.bridge.context.advertise.mrec.MRecAdEvent
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView

/**
 * A MoPub medium rectangle (300 x 250) in the banner container, hidden until shown. Its load
 * answers the listener of the latest reload.
 */
class MoPubMRecAd(private val adId: String) : MRecAdvertiseHandler() {
    private var mrecView: MoPubView? = null
    /**
     * Replaced by each onReload. It is null before the first reload, and load results are dropped
     * until then.
     */
    private var loadListener: MRecAdListener? = null

    private val bannerAdListener = object : MoPubView.BannerAdListener {
        override fun onBannerLoaded(banner: MoPubView) {
            loadListener?.onEvent(MRecAdEvent.Loaded, adId)
        }

        override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
            loadListener?.onEvent(MRecAdEvent.Error, errorCode.name)
        }

        // Clicks, expansions and collapses are not reported to the page.
        override fun onBannerClicked(banner: MoPubView) {
        }

        override fun onBannerExpanded(banner: MoPubView) {
        }

        override fun onBannerCollapsed(banner: MoPubView) {
        }
    }

    override fun onConfigure(config: AdvertiseConfig): Boolean {
        // Returns false when there is no activity or its layout has no banner_view container. The
        // view then stays null, and every later call answers Error.
        val activity = activity ?: return false
        val container = activity.findViewById<FrameLayout>(R.id.banner_view) ?: return false
        val view = MoPubView(activity)
        view.adUnitId = adId
        view.bannerAdListener = bannerAdListener
        view.visibility = View.INVISIBLE
        // Added hidden at 300 by 250 pixels, so configuring reserves the space but nothing shows
        // until onShow.
        container.addView(view, WIDTH, HEIGHT)
        mrecView = view
        return true
    }

    private fun withView(listener: MRecAdListener, work: (MoPubView) -> Unit) {
        // With no view, the error goes to the caller's listener at once, on the calling thread.
        // Otherwise the work is queued for the UI thread.
        val view = mrecView ?: return listener.onEvent(MRecAdEvent.Error, "invalid mrec view!")
        runOnUiThread { work(view) }
    }

    override fun onReload(parameters: JSONObject?, listener: MRecAdListener) {
        // Set before the load is queued, so the outcome answers this listener and an older
        // reload's listener hears nothing more.
        loadListener = listener
        withView(listener) { it.loadAd() }
    }

    override fun onHide(parameters: JSONObject?, listener: MRecAdListener) {
        // Close here and Display in onShow are sent on the UI thread, after the visibility has
        // changed.
        withView(listener) {
            it.visibility = View.INVISIBLE
            listener.onEvent(MRecAdEvent.Close, adId)
        }
    }

    override fun onShow(parameters: JSONObject?, listener: MRecAdListener) {
        withView(listener) {
            it.visibility = View.VISIBLE
            listener.onEvent(MRecAdEvent.Display, adId)
        }
    }

    companion object {
        const val AdId = "mopub.mrec.adid"
        private const val WIDTH = 300
        private const val HEIGHT = 250
    }
}
