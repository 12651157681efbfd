/*
 * Controls an interactive ad view that sits beside the WebView and answers bridge actions. A
 * successful configuration creates the view and adds it to the WebView's parent. After that,
 * "show" and "hide" actions move the view and switch its visibility, and release hides it. Each
 * view change is launched on MainScope, so the bridge result is returned before the view actually
 * changes.
 */
package com.evdetia.eltedor.bridge.context.advertise.adfly.interactive

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge.context.BridgeResult
import app.bridge.advertise.BaseAdvertise
import app.bridge.advertise.config.AdvertiseConfig
import app.game.core.bridge.context.advertise.interactive.params.ShowParams
import com.alibaba.fastjson.JSONObject
import com.oneline.xbid.R
import com.xb.interactivelibrary.InteractiveAdView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AdFlyInteractiveAd : BaseAdvertise() {

    companion object {
        private const val TAG = "AdFlyInteractiveAd"
    }

    /**
     * 互动广告视图。
     */
    private var interactiveAd: InteractiveAdView? = null


    override fun release() {
        clearInteractiveAd()
    }

    override fun onConfigure(config: AdvertiseConfig): Boolean {
        // The view is built only if the base configuration succeeds; the Boolean returned by
        // createAdvertiseView is not used.
        if (super.onConfigure(config)) {
            createAdvertiseView()
            return true
        }

        return false
    }

    private fun clearInteractiveAd() {
        // The view is only made GONE and stays attached, so a later show reuses the same instance.
        interactiveAd?.let {
            MainScope().launch {
                it.visibility = View.GONE
            }
        }
    }

    override fun onUnhandledAction(action: String, parameters: JSONObject?): BridgeResult {
        return when (action) {
            "show" -> showInteractiveAd(parameters)
            "hide" -> hideInteractiveAd()
            else -> super.onUnhandledAction(action, parameters)
        }
    }

    private fun hideInteractiveAd(): BridgeResult {
        clearInteractiveAd()

        return BridgeResult.ResultFactory.success(true)
    }

    private fun showInteractiveAd(parameters: JSONObject?): BridgeResult {
        val showParams = ShowParams(parameters)

        // Success is returned once the update is launched; an error is returned only when no view
        // exists.
        return interactiveAd?.let { interactiveAd ->
            showParams.size().let { size ->
                MainScope().launch {
                    showParams.position().let {
                        interactiveAd.x = it.x()
                        interactiveAd.y = it.y()
                    }
                    interactiveAd.visibility = View.VISIBLE
                    // The same size value is passed as both of the first two arguments, followed
                    // by the extra parameters.
                    interactiveAd.j(size, size, showParams.extra())
                }
            }

            return@let BridgeResult.ResultFactory.success(true)
        } ?: BridgeResult.ResultFactory.error("interactiveAd cannot be NULL!")
    }

    /**
     * 创建广告视图。创建成功后，加入到 WebView 的父视图中。
     */
    private fun createAdvertiseView(): Boolean {
        val activity = activity
        if (activity == null) {
            Log.e(TAG, "createAdvertiseView: activity cannot be NULL!")
            return false
        }

        // Without a web_view, true is returned but no ad view is created.
        val webView = activity.findViewById<WebView>(R.id.web_view) ?: return true
        val interactiveAd = InteractiveAdView(activity)

        // The view wraps its content, and showInteractiveAd places it by setting x and y rather
        // than through margins.
        interactiveAd.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        (webView.parent as ViewGroup).addView(interactiveAd)

        this.interactiveAd = interactiveAd

        return true
    }
}
