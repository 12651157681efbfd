/*
 * Handles the bridge actions "reload" and "show" by calling the abstract loadInterstitial and
 * showInterstitial, which subclasses implement. Each InterstitialAdEvent that comes back through
 * the listener is re-emitted on the "AndroidInterstitial" channel under a short name. A reload
 * settles its AdvertiseAction on Loaded or Failed, and a show settles it on Closed or Failed. Any
 * other event is only forwarded or ignored.
 */
package app.advertise.interstitial

import android.util.Log
import app.bridge.advertise.AdvertiseAction
import app.bridge.advertise.BaseAdvertise
import app.bridge.context.BridgeResult
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.interstitial.InterstitialAdEvent
import com.evdetia.eltedor.utils.EventUtils

///
/// 插屏广告的辅助定义
///
abstract class InterstitialAdvertise : BaseAdvertise() {

    /**
     * 重新加载广告
     */
    private fun reloadAd(advertiseAction: AdvertiseAction) {

        // The listener settles advertiseAction with success(true) on Loaded and with failure(args)
        // on Failed. Started only emits "request". If neither Loaded nor Failed reaches the
        // listener, the action stays pending.
        this.loadInterstitial(advertiseAction.parameters, object : AdEventListener {

            override fun onEvent(event: InterstitialAdEvent, args: HashMap<String, Any?>?) {

                Log.d(TAG, "onReloadInterstitialAd: event=>[$event], args=>[$args]")

                // During a reload, every event other than Started, Loaded and Failed is dropped
                // without being emitted, including Displayed and Clicked.
                when (event) {
                    InterstitialAdEvent.Started -> this@InterstitialAdvertise.sendEvent(
                        "request",
                         args
                    )
                    InterstitialAdEvent.Loaded -> {
                        this@InterstitialAdvertise.sendEvent("loaded", args)
                        advertiseAction.success(true)
                    }
                    InterstitialAdEvent.Failed -> {
                        this@InterstitialAdvertise.sendEvent("error", args)
                        advertiseAction.failure(args)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 显示广告
     */
    private fun showAd(advertiseAction: AdvertiseAction) {

        // A show is settled only when the ad is Closed (success) or Failed. Displayed and Clicked
        // only emit events, so the caller's action stays pending for as long as the ad is on
        // screen.
        this.showInterstitial(advertiseAction.parameters, object : AdEventListener {

            override fun onEvent(event: InterstitialAdEvent, args: HashMap<String, Any?>?) {

                Log.d(TAG, "onShowInterstitialAd: event=>[$event], args=>[$args]")

                when (event) {
                    InterstitialAdEvent.Started -> this@InterstitialAdvertise.sendEvent("request", args)
                    InterstitialAdEvent.Displayed -> {
                        this@InterstitialAdvertise.sendEvent("show", args)
                        // Displayed is the only event that is also posted on the event bus,
                        // under a fixed name.
                        EventUtils.postEvent(
                            "InterstitialAdvertiseEvents.Display"
                        )
                    }
                    InterstitialAdEvent.Clicked ->
                        this@InterstitialAdvertise.sendEvent("click", args)
                    InterstitialAdEvent.Closed -> {
                        this@InterstitialAdvertise.sendEvent("close", args)
                        advertiseAction.success(true)
                    }
                    InterstitialAdEvent.Failed -> {
                        this@InterstitialAdvertise.sendEvent("error", args)
                        advertiseAction.failure(args)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 加载插屏广告
     */
    abstract fun loadInterstitial(parameters: JSONObject?, listener: AdEventListener)

    /**
     * 唤起插屏广告
     */
    abstract fun showInterstitial(parameters: JSONObject?, listener: AdEventListener)

    ///
    /// 释放插屏广告，无需处理
    ///
    override fun release() {
    }

    /**
     * Returning true only means the action name was accepted. The outcome arrives later through
     * advertiseAction. An unknown action name returns false and leaves the action untouched.
     */
    override fun onAdvertiseAction(advertiseAction: AdvertiseAction): Boolean {

        return when (advertiseAction.action) {
            "reload" -> {
                this.reloadAd(advertiseAction)
                true
            }
            "show" -> {
                this.showAd(advertiseAction)
                true
            }
            else -> {
                false
            }
        }

    }

    ///
    /// 日志标记
    ///
    companion object {

        private const val TAG = "InterstitialAdvertise"
    }

    ///
    /// 用于抛出广告相关事件
    ///
    private fun sendEvent(eventName: String, args: HashMap<String, Any?>?) : BridgeResult {

        // Every event goes out on the "AndroidInterstitial" channel. A null args is replaced by an
        // empty map, so receivers always get a map.
        return EventUtils.emitEvent(
            "AndroidInterstitial",
            eventName,
            args ?: HashMap<String, Any?>()
        )

    }
}
