/*
 * Builds banners from an id string at construction time. Each parsed entry yields a typed banner
 * registered under its key, then onBannersLoaded runs once.
 */
package app.advertise.multibanner

import com.alibaba.fastjson.JSONObject
import app.advertise.event.BannerIdParser

abstract class BaseBannerProcessor(bannerAdIds: String) : MultiBannerAdvertise() {
    init {
        val bannerIdParser = BannerIdParser(bannerAdIds)
        val bannerInfos = bannerIdParser.parse()
        // invoke(create typed banner) first
        bannerInfos.forEach { bannerInfo ->
            val banner = createTypedBanner(bannerInfo.type, JSONObject(hashMapOf("id" to bannerInfo.id).toMap()))
            // invoke(append banner) second
            banner?.let {
                // Entries whose type yields no banner are skipped silently.
                appendTypedBanner(bannerInfo.key, it)
            }
        }
        // init all banner ad
        initBanners()
    }
    private fun initBanners(){
        onBannersLoaded()
    }
    /**
     * Runs from the base init, before any subclass property initializers, so subclass fields are
     * not yet set here.
     */
    protected open fun onBannersLoaded(){}
}
