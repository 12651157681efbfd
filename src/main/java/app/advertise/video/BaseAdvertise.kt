/*
 * Maps page actions onto video hooks: watch is taken in onAdvertiseAction and settled through a
 * listener, while checkReady and load return a BridgeResult at once. By default the hooks support
 * nothing: watchVideo reports Error straight away, checkAdvertise answers false, and loadAdvertise
 * does nothing, so a subclass overrides what it supports.
 */
package app.advertise.video

import app.bridge.advertise.AdvertiseAction
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.context.BridgeResult
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.video.VideoAdEvent
import com.evdetia.eltedor.utils.EventUtils

/**
 * A rewarded video the page drives: "watch" (its "scene") is settled when the video closes or
 * fails, and every video event also goes to the page on the "AndroidVideo" channel; "checkReady"
 * and "load" answer at once.
 */
abstract class BaseAdvertise : app.bridge.advertise.BaseAdvertise() {

    open fun watchVideo(scene: String, parameters: JSONObject?, listener: VideoAdListener) {
        // The listener is called synchronously, so with this default the watch action fails before
        // onAdvertiseAction returns.
        listener.onEvent(VideoAdEvent.Error, hashMapOf("scene" to scene, "error" to "watch video not supported"))
    }

    open fun loadAdvertise() {
    }

    open fun checkAdvertise(parameters: JSONObject?): BridgeResult = BridgeResult.ResultFactory.create(false)

    open fun initialize(config: AdvertiseConfig): Boolean = true

    /**
     * Final, so subclasses configure through initialize, which by default reports success.
     */
    final override fun onConfigure(config: AdvertiseConfig): Boolean = initialize(config)

    override fun release() {
    }

    override fun onAdvertiseAction(bridgeAction: AdvertiseAction): Boolean {
        if (bridgeAction.action != "watch") {
            return false
        }
        // Missing parameters or a missing scene both give an empty scene string.
        val scene = bridgeAction.parameters?.getString("scene") ?: ""
        watchVideo(scene, bridgeAction.parameters, object : VideoAdListener {
            override fun onEvent(eventType: VideoAdEvent, args: HashMap<String, Any?>?) {
                // A null args reaches the page as an empty map, but the action is still settled
                // with the null.
                EventUtils.emitEvent("AndroidVideo", eventType.name.lowercase(), args ?: HashMap<String, Any?>())
                when (eventType) {
                    // Closed settles the action with success and Error with failure; every other
                    // event only reaches the page.
                    VideoAdEvent.Closed -> bridgeAction.success(args)
                    VideoAdEvent.Error -> bridgeAction.failure(args)
                    else -> {
                    }
                }
            }
        })
        return true
    }

    override fun onUnhandledAction(action: String, parameters: JSONObject?): BridgeResult {
        return when (action) {
            "checkReady" -> checkAdvertise(parameters)
            "load" -> {
                // load answers success at once, without waiting for anything loadAdvertise starts.
                loadAdvertise()
                success(true)
            }
            else -> super.onUnhandledAction(action, parameters)
        }
    }
}
