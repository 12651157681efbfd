/*
 * Places an ad banner view built by a subclass into the activity's banner container and controls
 * it through the bridge's banner calls. initialize creates the view once, adding it hidden at full
 * width and 300 px high; showBanner, hideBanner and reloadBanner then act on that stored view. A
 * listener helper, built lazily by obtainHelper, must hold the caller's listener before show and
 * reload can proceed. Visibility changes run in a main-thread coroutine, so a returned success
 * only means the change was queued, and subclasses can veto it through canShow and canHide.
 */
package com.evdetia.eltedor.bridge.context.advertise.banner

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.R

import app.advertise.multibanner.AdvertiseBanner
import app.advertise.multibanner.BannerListener
import app.advertise.multibanner.BannerListenerHelper
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.context.BridgeResult

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * T is the concrete banner view and THelper its listener helper; type and adId appear only in log
 * and error messages.
 */
abstract class BannerViewAdvertise<T : View, THelper : BannerListenerHelper>(
    val type: String,
    val adId: String
) : AdvertiseBanner() {


    companion object {
        private const val TAG = "BannerViewAdvertise"
    }

    /**
     * Set only by initialize; null means creation failed or initialize has not run, and show, hide
     * and reload then report an error.
     */
    private var view: T? = null
    /**
     * Filled lazily by obtainHelper and cleared by recreateView; bindListener reads it without
     * creating it.
     */
    private var helper: THelper? = null

    val bannerView: T?
        get() = view

    private fun createView(config: AdvertiseConfig): T? {
        val curActivity = activity
        if (curActivity == null) {
            Log.e(TAG, "onInitialize: get activity fail! type=>[$type], adId=>[$adId]")
            return null
        }
        // The container must already be in the current activity's layout; the banner is appended
        // to it.
        val bannerView = curActivity.findViewById<FrameLayout>(R.id.banner_view)
        if (bannerView == null) {
            Log.e(
                TAG,
                "onInitialize: cannot find banner view container! type=>[$type], adId=>[$adId]"
            )
            return null
        }
        val createBannerView = createBannerView(curActivity, config)
        if (createBannerView == null) {
            Log.e(TAG, "onInitialize: create banner view fail! type=>[$type], adId=>[$adId]")
            return null

        }
        // Starts hidden so nothing is visible until showBanner passes canShow.
        createBannerView.visibility = View.INVISIBLE
        // full width, fixed height of 300 px
        bannerView.addView(
            createBannerView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            300
        )
        return createBannerView
    }

    /**
     * False when no helper exists yet, so obtainHelper must have run first; otherwise the result
     * of setListener is passed on.
     */
    private fun bindListener(listener: BannerListener): Boolean {
        val curHelper = helper
        return if (curHelper != null) {
            curHelper.setListener(listener)
        } else false
    }

    abstract fun createHelper(): THelper?

    abstract fun createBannerView(activity: Activity, config: AdvertiseConfig): T?

    fun recreateView(): T? {
        this.helper = null
        return createView(config)
    }

    fun obtainHelper(): THelper? {
        // A null from createHelper is not kept, so the next call tries again.
        if (this.helper == null) this.helper = createHelper()
        return this.helper
    }

    abstract fun canHide(view: T, parameters: JSONObject?): Boolean

    abstract fun reloadView(view: T, parameters: JSONObject?)

    abstract fun canShow(view: T, parameters: JSONObject?): Boolean

    override fun reloadBanner(parameters: JSONObject?, listener: BannerListener) {
        val bannerView = view
        if (bannerView != null) {
            if (bindListener(listener)) {
                reloadView(bannerView, parameters)
            } else {
                // reloadBanner has no return value, so failures reach the listener as Error events
                // with type, adid and error keys.
                listener.onEvent(
                    BannerAdEvent.Error,
                    hashMapOf(
                        "type" to type,
                        "adid" to adId,
                        "error" to "reload banner with listener fail"
                    )
                )
            }
        } else listener.onEvent(
            BannerAdEvent.Error,
            hashMapOf("type" to type, "adid" to adId, "error" to "invalid banner view instance!")
        )
    }

    override fun hideBanner(parameters: JSONObject?): BridgeResult {
        return if (view == null)
            BridgeResult.ResultFactory.error("invalid banner view! type=>[$type], adId=>[$adId]")
        else {
            // The coroutine runs later on the main dispatcher, so view is read again inside it and
            // success is returned before the banner actually hides.
            MainScope().launch {
                val bannerView = view
                if (bannerView != null) {
                    if (canHide(bannerView, parameters)) {
                        bannerView.visibility = View.INVISIBLE
                        helper?.onReset()
                    }
                }
            }
            BridgeResult.ResultFactory.success(true)
        }
    }

    override fun showBanner(parameters: JSONObject?, listener: BannerListener): BridgeResult {
        // The listener is bound before the view check, so a missing helper reports the listener
        // error even when the view exists.
        return if (bindListener(listener)) {
            if (view == null)
                BridgeResult.ResultFactory.error("invalid banner view! type=>[$type], adId=>[$adId]")
            else {
                MainScope().launch {
                    val bannerView = view
                    if (bannerView != null) {
                        if (canShow(bannerView, parameters)) {
                            bannerView.visibility = View.VISIBLE
                            helper?.onDisplay()
                        }
                    }
                }
                BridgeResult.ResultFactory.success(true)
            }
        } else BridgeResult.ResultFactory.error("show banner with listener fail! type=>[$type], adId=>[$adId]")
    }

    /**
     * False when there is no view or it is INVISIBLE or GONE; queued show or hide coroutines are
     * not yet reflected.
     */
    override fun queryShowing(parameters: JSONObject?): BridgeResult =
        BridgeResult.ResultFactory.ofBoolean(view?.visibility == View.VISIBLE)

    final override fun initialize(config: AdvertiseConfig): Boolean {
        // Returns before any view is created if the base class rejects the config.
        if (!super.initialize(config)) return false
        view = createView(config)
        return view != null
    }
}
