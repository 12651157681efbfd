/*
 * Routes page actions to the subclass's banner methods: onAdvertiseAction takes only "reload",
 * onUnhandledAction takes show, hide and queryShowing, and anything else goes to the base class.
 * Each listener built by pageListener forwards every event to the page first and then settles its
 * action on Loaded or Error.
 */
package app.advertise.multibanner

import app.bridge.advertise.AdvertiseAction
import app.bridge.advertise.BaseAdvertise
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.context.BridgeResult
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.banner.BannerAdEvent
import com.evdetia.eltedor.utils.EventUtils

/**
 * A banner the page drives: "reload" is settled by the banner's Loaded or Error event; "show",
 * "hide" and "queryShowing" answer at once. Every banner event also goes to the page on the
 * "AndroidBanner" channel.
 */
abstract class AdvertiseBanner : BaseAdvertise() {

    abstract fun reloadBanner(parameters: JSONObject?, listener: BannerListener)

    abstract fun showBanner(parameters: JSONObject?, listener: BannerListener): BridgeResult

    abstract fun hideBanner(parameters: JSONObject?): BridgeResult

    abstract fun queryShowing(parameters: JSONObject?): BridgeResult

    open fun initialize(config: AdvertiseConfig): Boolean = true

    /**
     * Final, so subclasses configure through initialize, which by default reports success.
     */
    final override fun onConfigure(config: AdvertiseConfig): Boolean = initialize(config)

    override fun release() {
    }

    /**
     * Channel event names are the enum name in lower case, so Loaded becomes "loaded". With a null
     * action, events still reach the page but settle nothing.
     */
    private fun pageListener(action: AdvertiseAction?) = BannerListener { event, args ->
        EventUtils.emitEvent("AndroidBanner", event.name.lowercase(), args)
        when (event) {
            BannerAdEvent.Loaded -> action?.success(args)
            BannerAdEvent.Error -> action?.failure(args)
            else -> {
            }
        }
    }

    override fun onAdvertiseAction(bridgeAction: AdvertiseAction): Boolean {
        // Returning false tells the caller that this method did not take the action.
        if (bridgeAction.action != "reload") {
            return false
        }
        // Nothing is settled here; the listener settles the action later, when Loaded or Error
        // arrives.
        reloadBanner(bridgeAction.parameters, pageListener(bridgeAction))
        return true
    }

    override fun onUnhandledAction(action: String, parameters: JSONObject?): BridgeResult {
        // show gets a listener with no action, so its result is whatever showBanner returns, and
        // its later events only reach the page.
        return when (action) {
            "show" -> showBanner(parameters, pageListener(null))
            "hide" -> hideBanner(parameters)
            "queryShowing" -> queryShowing(parameters)
            else -> super.onUnhandledAction(action, parameters)
        }
    }
}
