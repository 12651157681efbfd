/*
 * Builds typed video advertises from an id string during construction. Each parsed entry yields an
 * advertise from its type and id, and entries that yield one are registered under their key.
 * onLoadComplete runs once at the end of the constructor.
 */
package app.advertise.video

import app.advertise.event.BannerIdParser
import com.alibaba.fastjson.JSONObject

/**
 * Desc   : 快速加载已配置的广告信息
 */
open class VideoAdIdsLoader(videoAdIds: String): TypedVideoAdvertise() {

    init {
        BannerIdParser(videoAdIds).parse().forEach {
            val advertise = createTypedAdvertise(it.type, JSONObject().apply {
                this["id"] = it.id
            })
            advertise?.let { va ->
                appendTypedVideoAdvertise(it.key, va)
            }
        }

        finishLoading()
    }

    private fun finishLoading() {
        onLoadComplete()
    }

    /**
     * 全部加载完成
     */
    open fun onLoadComplete() {

    }
}
