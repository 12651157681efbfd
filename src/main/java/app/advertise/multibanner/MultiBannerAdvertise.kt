/*
 * Keeps a set of banner advertisements keyed by type name and sends each banner call to the one
 * named in the call's parameters. Banners are built by the subclass through createTypedBanner when
 * createProcessor is called, and registered by appendTypedBanner. A banner added before initialize
 * is prepared when initialize runs; one added afterwards is prepared at once. The last banner that
 * showed successfully is remembered so that queryShowing can ask it directly.
 */
package app.advertise.multibanner

import android.util.Log

import com.alibaba.fastjson.JSONObject

import app.bridge.advertise.config.AdvertiseConfig
import app.advertise.event.ActionParams
import app.bridge.advertise.AdvertiseProcessor
import app.bridge.advertise.AdvertiseProcessorFactory
import app.bridge.context.BridgeResult

abstract class MultiBannerAdvertise : AdvertiseBanner(), AdvertiseProcessorFactory {

    companion object {

        private const val TAG = "MultiBannerAdvertise"
    }

    /**
     * Prepares every registered banner in insertion order; a banner that throws is logged and
     * skipped, so the rest still get prepared.
     */
    private fun initializeAllBanners(config: AdvertiseConfig) {
        typedBanners.forEach {
            try {
                it.value.prepare(context, config)
            } catch (e: Exception) {
                Log.e(TAG, "initializeAllBanners: init typed banner error! type=>[${it.key}]", e)
            }
        }
    }

    /**
     * Reads the type from the parameters and hands the matching banner to the callback. An unknown
     * type gives a failure result, and a thrown exception gives an error result, so neither
     * reaches the caller as an exception.
     */
    private fun invokeBannerByType(parameters: JSONObject?, callback: BannerCallback): BridgeResult {
        return try {
            val paramsWrapper = ActionParams(parameters)
            val type = paramsWrapper.getType()
            val banner = typedBanners[type]
            if (banner != null) {
                callback.invoke(type, banner)
            } else {
                BridgeResult.failure("target banner NOT Exist! type=>[$type]")
            }
        } catch (e: Exception) {
            Log.e(TAG, "invokeBannerByType: params=>[$parameters]", e)
            BridgeResult.error(e.message ?: "invoke banner error")
        }
    }

    /**
     * Returns null when the subclass builds no banner, when registration fails, or when either
     * step throws.
     */
    override fun createProcessor(type: String, configs: JSONObject): AdvertiseProcessor? {
        try {
            val newBanner = createTypedBanner(type = type, configs = configs)
            if (newBanner != null && appendTypedBanner(type, newBanner)) {
                return newBanner
            }

        } catch (e: Exception) {
            Log.e(TAG, "createNewAdvertise: type=>[$type], configs=>[$configs]", e)
        }

        return null
    }

    /**
     * Each banner is released inside its own try, so one failure does not stop the others from
     * being released.
     */
    override fun release() {
        typedBanners.forEach {
            try {
                it.value.release()

            } catch (e: Exception) {
                Log.e(TAG, "loadAdvertise: type=>[${it.key}]", e)
            }
        }
    }

    /**
     * Registered banners are prepared only when the base initialization succeeds; otherwise they
     * stay unprepared until a later successful initialize.
     */
    override fun initialize(config: AdvertiseConfig): Boolean {
        val ret = super.initialize(config)
        if (ret) {
            initializeAllBanners(config)
        }

        return ret
    }

    override fun queryShowing(parameters: JSONObject?): BridgeResult {
        // Answers only for the banner recorded by a successful showBanner call.
        return currentShowingBanner?.queryShowing(parameters)
            ?: BridgeResult.failure("no banner is showing!")
    }

    override fun reloadBanner(parameters: JSONObject?, listener: BannerListener) {
        invokeBannerByType(parameters, object : BannerCallback {
            override fun invoke(type: String, banner: AdvertiseBanner): BridgeResult {
                return try {
                    Log.i(TAG, "onReloadBanner: reload [$type] banner : begin")
                    banner.reloadBanner(parameters, listener)
                    Log.i(TAG, "onReloadBanner: reload [$type] banner : end")
                    BridgeResult.success(true)
                } catch (e: Exception) {
                    Log.e(TAG, "onReloadBanner: reload [$type] banner : error")
                    BridgeResult.error(e.message ?: "reload [$type] banner error")
                }
            }
        })
    }

    override fun hideBanner(parameters: JSONObject?): BridgeResult {
        // The lambda works because BannerCallback is a fun interface.
        return invokeBannerByType(parameters) { _, banner -> banner.hideBanner(parameters) }
    }

    override fun showBanner(parameters: JSONObject?, listener: BannerListener): BridgeResult {
        return invokeBannerByType(parameters, object : BannerCallback {
            override fun invoke(type: String, banner: AdvertiseBanner): BridgeResult {
                Log.i(TAG, "onShowBanner: show [$type] banner : begin")
                val ret = banner.showBanner(parameters, listener)
                Log.i(TAG, "onShowBanner: show [$type] banner : end, ret=>[${ret.isSuccess}]")
                // Only a successful show replaces the recorded showing banner, so a failed show
                // leaves the previous one in place.
                if (ret.isSuccess) {
                    currentShowingBanner = banner
                }

                return ret
            }
        })
    }

    fun appendTypedBanner(typeName: String, newBanner: AdvertiseBanner): Boolean {
        return try {
            // After initialization, a banner that fails to prepare is not added to the map at all.
            if (isInitialized) {
                if (!newBanner.prepare(context, config)) {
                    Log.w(TAG, "appendTypedBanner: initialize new banner type [$typeName] advertise fail")
                    return false
                }
            }

            // Registering a type name that already exists replaces the earlier banner under that
            // key.
            typedBanners[typeName] = newBanner
            true

        } catch (e: Exception) {
            Log.e(TAG, "appendTypedBanner: typeName=>[$typeName]", e)
            false
        }
    }

    protected abstract fun createTypedBanner(type: String, configs: JSONObject): AdvertiseBanner?

    private val typedBanners: MutableMap<String, AdvertiseBanner> = LinkedHashMap()
    /**
     * Set only by showBanner and read by queryShowing.
     */
    private var currentShowingBanner: AdvertiseBanner? = null

    fun interface BannerCallback {
        fun invoke(type: String, banner: AdvertiseBanner): BridgeResult
    }
}
