/*
 * Routes video-ad calls to child ads stored by a type name, which is read from the action
 * parameters on each call. Children are added through appendTypedVideoAdvertise, or through
 * createProcessor, which uses the createTypedAdvertise hook that subclasses override. initialize
 * prepares every child already stored once the base initialization succeeds, and a child added
 * while isInitialized is true is prepared as it is added. loadAdvertise reaches every child, while
 * watchVideo and checkAdvertise reach only the one matching the type. A child that fails is logged
 * and does not stop the others.
 */
package app.advertise.video

import android.util.Log
import app.advertise.event.ActionParams
import app.bridge.advertise.AdvertiseProcessor
import app.bridge.advertise.AdvertiseProcessorFactory
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.context.BridgeResult
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.video.VideoAdEvent

open class TypedVideoAdvertise : BaseAdvertise(), AdvertiseProcessorFactory {

    /**
     * Keyed by type name; adding under a name already present replaces the earlier ad.
     */
    private val typedVideos = mutableMapOf<String, BaseAdvertise>()

    /**
     * A child that returns false or throws is only logged and stays in the map, and the loop goes
     * on to the next one.
     */
    private fun initializeAllTypedVideos(config: AdvertiseConfig) {
        typedVideos.forEach {
            try {
                if (!it.value.prepare(context, config)) {
                    Log.w("BaseAdvertise", "initializeAllTypedVideos: initialize video ad fail!, typeName=>[${it.key}]")
                }
            } catch (e: Exception) {
                Log.e("BaseAdvertise", "initializeAllTypedVideos: initialize video ad error! typeName=>[${it.key}]", e)
            }
        }
    }

    override fun watchVideo(scene: String, parameters: JSONObject?, listener: VideoAdListener) {
        val type = ActionParams(parameters).getType()
        val target = typedVideos[type]
        // With an unknown type, no child is called and the listener gets a single Error event
        // carrying the message, the type and the raw parameters.
        if (target == null) {
            Log.e("BaseAdvertise", "watchVideo: no target video advertise! type=>[$type], scene=>[$scene], params=>[$parameters]")
            listener.onEvent(
                VideoAdEvent.Error,
                hashMapOf(
                    "message" to "target type video advertise NOT Exist!",
                    "type" to type,
                    "params" to parameters
                )
            )
            return
        }

        target.watchVideo(scene, parameters, listener)
    }

    /**
     * Returns false without storing the ad if prepare fails or throws. Before initialization the
     * ad is stored unprepared, and initialize prepares it later.
     */
    fun appendTypedVideoAdvertise(typeName: String, newVideoAd: BaseAdvertise) : Boolean {
        return try {
            // Ads added after initialization are prepared right away
            if (isInitialized) {
                if (!newVideoAd.prepare(context, config)) {
                    Log.w("BaseAdvertise", "appendTypedVideoAdvertise: initialize video ad fail!")
                    return false
                }
            }
            typedVideos[typeName] = newVideoAd

            true
        } catch (e: Exception) {
            Log.e("BaseAdvertise", "appendTypedVideoAdvertise:, initialized=>[$isInitialized] typeName=>[$typeName]", e)
            false
        }
    }

    /**
     * The new ad is returned only once it is stored under the requested type, so later calls with
     * that type reach it; one that fails to prepare gives null.
     */
    final override fun createProcessor(type: String, configs: JSONObject): AdvertiseProcessor? {
        // Exceptions from the hook or from registration are caught here and lead to the null
        // return.
        try {
            val videoAd = createTypedAdvertise(type, configs)

            Log.d("BaseAdvertise", "createNewAdvertise: create new video advertise ret=>[$videoAd]")
            if (null != videoAd && appendTypedVideoAdvertise(type, videoAd)) {
                return videoAd
            }

        } catch (e: Exception) {
            Log.e("BaseAdvertise", "createNewAdvertise: type=>[$type], configs=>[$configs]", e)
        }
        return null
    }

    /**
     * Returns null here, so createProcessor always gives null unless a subclass overrides this
     * hook.
     */
    open fun createTypedAdvertise(type: String, configs: JSONObject) : BaseAdvertise? {
        return null
    }

    override fun loadAdvertise() {
        typedVideos.forEach {
            try {
                it.value.loadAdvertise()
            } catch (e : Exception) {
                Log.e("BaseAdvertise", "loadAdvertise: type=>[${it.key}]", e)
            }
        }
    }

    /**
     * Children are prepared only when the base initialization returns true. The result stays true
     * even if some children fail to prepare.
     */
    override fun initialize(config: AdvertiseConfig): Boolean {
        return if (super.initialize(config)) {
            initializeAllTypedVideos(config); true
        } else {
            false
        }
    }


    /**
     * A type with no registered child yields a false result instead of an error.
     */
    override fun checkAdvertise(parameters: JSONObject?): BridgeResult {
        val type = ActionParams(parameters).getType()
        val target = typedVideos[type]
        return if (target != null) target.checkAdvertise(parameters) else BridgeResult.ResultFactory.create(false)
    }
}
