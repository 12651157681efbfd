/*
 * Wraps a video ad object of type T behind the generic advertise calls, and subclasses supply how
 * it is created, checked, loaded, shown and released. Initialization builds the ad from the
 * current activity, and the ad is only built if the base initialization succeeds. watchVideo
 * checks the activity and the ad, then registers a wrapping listener with the lazily built helper.
 * It shows the ad only if it is already ready. Closed and Error events make the wrapper start a
 * new load, so an ad is prepared for the next call.
 */
package app.advertise.video

import android.app.Activity
import android.util.Log
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.context.BridgeResult
import app.report.ReportBuilder
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.video.VideoAdEvent
import com.evdetia.eltedor.config.report.ReportEvents

/**
 * Desc   : 视频广告代理
 */
abstract class BaseVideoAdvertise<T, out U: VideoAdEventReporter>(
    var type: String,
    var adId: String
): BaseAdvertise() {

    /**
     * Reports whether showVideoAd managed to display the ad. A false result is turned into an
     * Error event.
     */
    fun interface ShowCallback {
        fun onResult(success: Boolean)
    }

    private var videoAd: T? = null

    private var _helper: U? = null
    /**
     * The helper is built on first access. If createHelper returns null, every later access tries
     * again, and the ?. calls below then drop their events.
     */
    protected val helper: U?
        get() {
            if (_helper == null) {
                _helper = createHelper()
            }
            return _helper
        }

    protected abstract fun createVideoAd(activity: Activity, config: AdvertiseConfig): T?

    protected abstract fun isVideoAdReady(videoAd: T): Boolean
    protected abstract fun loadVideoAd(videoAd: T)
    protected abstract fun showVideoAd(videoAd: T, activity: Activity, parameters: JSONObject?, callback: ShowCallback)
    protected abstract fun createHelper(): U?
    protected abstract fun release(videoAd: T)

    override fun release() {
        videoAd?.let { release(it) }
    }

    /**
     * Returns false when there is no activity or the subclass returns no ad, and videoAd is then
     * left unchanged.
     */
    private fun initVideoAd(config: AdvertiseConfig): Boolean {
        activity?.let {
            val ad = createVideoAd(it, config)
            if (ad != null) {
                videoAd = ad
                return true
            }
        }

        return false
    }

    private fun playVideoAd(scene: String, parameters: JSONObject?, listener: VideoAdListener) {
        val activity = checkActivity(scene, listener) ?: return
        val ad = checkVideoAd(scene, listener) ?: return
        // Every event goes to the caller first. After Closed or Error the wrapper starts a reload,
        // so a fresh ad is loading before the next watchVideo.
        if (!registerListener(object: VideoAdListener {
                override fun onEvent(type: VideoAdEvent, args: HashMap<String, Any?>?) {
                    listener.onEvent(type, args)
                    when(type) {
                        VideoAdEvent.Closed -> {
                            loadAdvertise()
                        }
                        VideoAdEvent.Error -> {
                            // 需要重新加载
                            loadAdvertise()
                        }
                        else -> {

                        }
                    }
                }
            })) {
            Log.e("BaseAdvertise", "[$type : $adId] => watchVideo: listen with listener fail")
            helper?.sendEventToListener(listener, VideoAdEvent.Error, hashMapOf("scene" to scene, "error" to "listen with fail"))
            return
        }

        helper?.release()
        
        // When the ad is not ready, this call only reports Error, and the wrapper's reload on Error
        // starts the load. Nothing is shown later, so the caller must call watchVideo again.
        if (!isVideoAdReady(ad)) { // 未加载
            Log.d("BaseAdvertise", "[$type : $adId] => watchVideo: video ad is NOT ready, load ad first")
            helper?.sendEvent(VideoAdEvent.Error, hashMapOf("scene" to scene, "error" to "video ad not Ready!"))
            return
        }

        // video ready, show video ad
        Log.d("BaseAdvertise", "[$type : $adId] => watchVideo: video ad is ready, show ad directly")
        // Loaded with mode preload goes straight to the caller's listener, not through the helper,
        // before the show begins.
        listener.onEvent(VideoAdEvent.Loaded, hashMapOf("scene" to scene, "mode" to "preload"))
        // A successful show sends nothing here, so any later events must reach the wrapper through
        // the helper.
        showVideoAd(ad, activity, parameters, callback = ShowCallback {
            if (!it) { // show video ad fail
                helper?.sendEvent(VideoAdEvent.Error, hashMapOf("scene" to scene, "error" to "show video ad fail"))
            }
            // 成功，不做处理
        })
    }

    private fun checkActivity(scene: String, listener: VideoAdListener): Activity? {
        val activity = this.activity

        if (activity == null) {
            helper?.sendEventToListener(listener, VideoAdEvent.Error, hashMapOf("scene" to scene, "error" to "invalid activity"))
        }

        return activity
    }

    /**
     * Unlike the other failure paths, this one records the error with ReportBuilder and calls the
     * listener directly, using the key message instead of scene and error.
     */
    private fun checkVideoAd(scene: String, listener: VideoAdListener): T? {
        val ad = videoAd

        if (ad == null) {
            ReportBuilder.addArg(ReportEvents.RewardVideoError,
                hashMapOf(
                    "scene" to scene,
                    "error" to "video instance cannot be NULL"
                )
            )
            listener.onEvent(VideoAdEvent.Error, hashMapOf("message" to "video ad instance cannot be NULL"))
        }

        return ad
    }

    /**
     * Returns false when there is no helper, so playVideoAd then reports a listen failure.
     */
    private fun registerListener(listener: VideoAdListener): Boolean {
        return helper?.setListener(listener) ?: false
    }

    override fun watchVideo(scene: String, parameters: JSONObject?, listener: VideoAdListener) {
        // The check, register and show steps of one call cannot interleave with those of another
        // call on the same instance.
        synchronized(this) {
            playVideoAd(scene, parameters, listener)
        }
    }

    /**
     * 自动加载广告
     */
    override fun loadAdvertise() {
        // Does nothing until initVideoAd has stored an ad.
        videoAd?.let {
            Log.d("BaseAdvertise", "loadAdvertise: [$type : $adId] : start to load video ad")
            loadVideoAd(it)
        }
    }

    final override fun initialize(config: AdvertiseConfig): Boolean {
        // Because && short-circuits, the video ad is only created when the base initialize returns
        // true.
        return super.initialize(config) && initVideoAd(config)
    }

    /**
     * When the ad is ready, returns true. When it is not ready, returns false and starts a load
     * only if ReadyChecker accepts the parameters. When there is no ad, returns false without
     * loading.
     */
    override fun checkAdvertise(parameters: JSONObject?): BridgeResult {
        videoAd?.run {
            if (isVideoAdReady(this)) {
                return BridgeResult.ResultFactory.create(true)
            } else {
                if (ReadyChecker(parameters).isReady()) {
                    loadAdvertise()
                }
                return BridgeResult.ResultFactory.create(false)
            }
        }

        return BridgeResult.ResultFactory.create(false)
    }
}
