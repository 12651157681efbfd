/*
 * Combines several InterstitialAdvertise instances, keyed by a type string, into one interstitial.
 * createProcessor builds a typed ad through the subclass's createTypedAd and registers it with
 * appendTypedAd. Load and show requests then read a type from the action parameters and look up
 * the matching ad in typedInterstitialAds. They forward the nested "options" object with the
 * caller's listener, so that ad's events flow back through the parent's event mapping.
 * appendTypedAd prepares a new ad immediately only when isInitialized is already true, while
 * onConfigure prepares every registered ad after the parent accepts the configuration.
 */
package app.advertise.interstitial

import android.util.Log
import app.advertise.event.ActionParams
import app.bridge.advertise.AdvertiseProcessor
import app.bridge.advertise.AdvertiseProcessorFactory
import app.bridge.advertise.config.AdvertiseConfig
import com.alibaba.fastjson.JSONObject

/**
 * 这是一个复合类型的插屏
 */
abstract class MultiInterstitialAd : InterstitialAdvertise(), AdvertiseProcessorFactory {

    ///
    /// 桥接的插屏列表
    ///
    private val typedInterstitialAds = mutableMapOf<String, InterstitialAdvertise>()

    /**
     * 由子类决定，如何创建具体类型的底层插屏广告
     */
    protected abstract fun createTypedAd(type: String, configs: JSONObject): InterstitialAdvertise?

    ///
    /// 指定类型的回调处理
    ///
    private interface ResultCallback {

        // The ad passed in has already been chosen by type. options is nullable and is handed on
        // unchanged to that ad.
        fun accept(interstitialAd: InterstitialAdvertise, options: JSONObject?)
    }

    /**
     * 用于插屏加载
     */
    private class ReloadCallback(private val listener: AdEventListener) : ResultCallback {

        /**
         * An exception thrown by the typed ad's loadInterstitial is caught and logged here, so it
         * does not propagate out of invokeByType.
         */
        override fun accept(interstitialAd: InterstitialAdvertise, options: JSONObject?) {

            try {
                // 加载插屏广告
                interstitialAd.loadInterstitial(options, this@ReloadCallback.listener)

            } catch (e: Exception) {

                Log.e(
                    TAG,
                    "reloadInterstitialAd: message=>[${e.message}]",
                    e
                )
            }
        }
    }

    /**
     * 用于插屏显示
     */
    private class ShowCallback(private val listener: AdEventListener) : ResultCallback {

        /**
         * An exception thrown by the typed ad's showInterstitial is caught and logged in the same
         * way.
         */
        override fun accept(interstitialAd: InterstitialAdvertise, options: JSONObject?) {

            try {

                // 显示插屏广告
                interstitialAd.showInterstitial(options, this@ShowCallback.listener)

            } catch (e: Exception) {

                Log.e(
                    TAG,
                    "showInterstitialAd: exception=>[${e.message}]",
                    e
                )
            }
        }
    }

    /**
     * 插屏广告构建器
     */
    override fun createProcessor(type: String, configs: JSONObject): AdvertiseProcessor? {

        // The new ad is returned only if appendTypedAd stored it. A null from createTypedAd, a
        // rejected registration or an exception all yield null.
        try {

            // 构建新的插屏广告
            return this.createTypedAd(type, configs)?.takeIf { this.appendTypedAd(type, it) }

        } catch (e: Exception) {

            Log.e(
                TAG,
                "createNewAdvertise: type=>[$type], config=>[$configs]",
                e
            )
        }

        return null
    }

    /**
     * 追加指定类型插屏
     *
     * @param typeName 插屏类型
     * @param interstitialAd 插屏广告实例
     * @return 是否成功
     */
    fun appendTypedAd(typeName: String, interstitialAd: InterstitialAdvertise): Boolean {

        // Before initialization, the ad is stored without calling prepare and is prepared later by
        // initializeAll. Once initialized, the ad must prepare successfully with the current
        // context and config, or it is rejected and not stored. Registering an existing typeName
        // again replaces the earlier map entry.
        return try {

            // 检查是否已经初始化
            if (this.isInitialized && !interstitialAd.prepare(this.context, this.config)) {

                Log.w(
                    TAG,
                    "appendTypedInterstitialAd: initialize new interstitial type [$typeName] advertise fail"
                )

                return false
            }

            // 记录插屏类型
            this.typedInterstitialAds[typeName] = interstitialAd

            true

        } catch (e: Exception) {

            Log.e(
                TAG,
                "appendTypedInterstitialAd: typeName=>[$typeName]",
                e
            )

            false
        }
    }

    //---------------------------------------------------------------------------------------------
    // 通过处理器实现，扩展插屏的功能
    //---------------------------------------------------------------------------------------------

    ///
    /// 释放所有广告
    ///
    override fun release() {

        // Each typed ad is released in its own try block, so an exception from one does not stop
        // the others from being released.
        for (entry in typedInterstitialAds) {

            try {

                entry.value.release()

            } catch (e: Exception) {

                Log.e(
                    TAG,
                    "loadAdvertise: type=>[${entry}.key]",
                    e
                )
            }
        }
    }

    /**
     * 初始化指定广告列表
     */
    private fun initializeAll(config: AdvertiseConfig) {

        // The result of prepare is ignored. An ad whose prepare returns false or throws stays in
        // the map and can still be chosen by invokeByType.
        for (entry in typedInterstitialAds) {

            try {

                // 进行广告初始化功能
                entry.value.prepare(this.context, config)

            } catch (e: Exception) {

                Log.e(
                    TAG,
                    "onInitialize: initialize interstitial ad error! type=>[${entry.key}]",
                    e
                )
            }
        }
    }

    /**
     * 分配指定类型的插屏广告
     *
     * @param parameters 广告操作参数
     * @param callback 回调接口
     */
    private fun invokeByType(parameters: JSONObject?, callback: ResultCallback) {

        // For example, if the map holds entries for "a" and "b" and the type read from the
        // parameters is "c", the request is logged and dropped. The callback is not invoked, so
        // the listener receives no event.
        try {

            val params = ActionParams(parameters)
            val type = params.getType()

            // 分配到目标插屏广告
            val bannerAd = this.typedInterstitialAds[type]

            if (bannerAd == null) {

                Log.e(
                    TAG,
                    "target interstitial NOT Exist! type=>[$type]"
                )

                return
            }

            // 获取选项参数
            val options = params.getJsonObject("options")

            // 处理分配过来的事件
            callback.accept(bannerAd, options)

        } catch (e: Exception) {

            Log.e(
                TAG,
                "invokeBannerByType: params=>[$parameters]",
                e
            )
        }
    }

    /**
     * 桥接的插屏广告加载事件
     *
     * @param parameters 广告事件参数
     * @param listener 广告状态监听器
     */
    override fun loadInterstitial(parameters: JSONObject?, listener: AdEventListener) {

        // The listener comes from the parent's reload path, so the chosen typed ad's Loaded or
        // Failed event settles the original action.
        this.invokeByType(parameters, ReloadCallback(listener))
    }

    /**
     * 桥接的插屏广告显示事件
     *
     * @param parameters 广告事件参数
     * @param listener 广告状态监听器
     */
    override fun showInterstitial(parameters: JSONObject?, listener: AdEventListener) {

        // The listener comes from the parent's show path, so the typed ad's Closed or Failed event
        // settles the original action.
        this.invokeByType(parameters, ShowCallback(listener))
    }

    /**
     * 配置参数出现变化
     */
    override fun onConfigure(config: AdvertiseConfig): Boolean {

        // 父类自己要感知配置变化
        return if (super.onConfigure(config)) {

            // 初始化所有的插屏广告
            this.initializeAll(config)

            // initializeAll catches errors per ad, so true is returned even if some typed ads
            // failed to prepare.
            true

        } else {

            // When super.onConfigure rejects the configuration, no typed ad is prepared and false
            // is passed on.
            false
        }
    }

    ///
    /// 复合插屏广告公用的日志标记字符串
    ///
    companion object {

        private const val TAG = "MultiInterstitialAd"
    }
}
