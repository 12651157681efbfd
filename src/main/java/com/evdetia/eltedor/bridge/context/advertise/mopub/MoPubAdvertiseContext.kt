/*
 * Registers MoPub-backed ad handling with the creator base, and holds back the base initialisation
 * until a "MoPub" event arrives. Banner, interstitial and video each get an anonymous loader built
 * from an ad-id list read through getBridgeValue. Each loader's per-type hook turns a JSON
 * config's "id" into the matching MoPub ad object. MRec is registered as one ready-made instance.
 */
package com.evdetia.eltedor.bridge.context.advertise.mopub

import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.AdvertiseType
import com.evdetia.eltedor.bridge.context.advertise.mopub.banner.MoPubBannerAd
import com.evdetia.eltedor.bridge.context.advertise.mopub.interstitial.MoPubInterstitialAd
import com.evdetia.eltedor.bridge.context.advertise.mopub.mrec.MoPubMRecAd
import com.evdetia.eltedor.bridge.context.advertise.mopub.video.MoPubVideoAd
import com.evdetia.eltedor.utils.EventUtils
import app.bridge.advertise.AdvertiseCreatorBase
import app.advertise.multibanner.AdvertiseBanner
import app.advertise.multibanner.BaseBannerProcessor
import core.shell.runtime.bridge.context.advertise.interstitial.BaseInterstitialAdvertise
import app.advertise.interstitial.InterstitialAdvertise
import app.advertise.video.BaseAdvertise
import app.advertise.video.VideoAdIdsLoader
import core.shell.runtime.bridge.context.getBridgeValue

class MoPubAdvertiseContext : AdvertiseCreatorBase() {
    override fun setupAdvertise() {
        // The banner id list is looked up under the key held in MoPubBannerAd's companion, so the
        // two must stay in step.
        registerAdvertise(AdvertiseType.BannerAd, object : BaseBannerProcessor(
            this@MoPubAdvertiseContext.getBridgeValue(MoPubBannerAd.AdIds)
        ) {
            override fun createTypedBanner(type: String, configs: JSONObject): AdvertiseBanner {
                // The placement id comes from the per-type config's "id" field and is passed on
                // unchanged.
                val id = configs.getString("id")
                return MoPubBannerAd(type, id)
            }
        })

        // The interstitial and video ids are read from literal bridge keys, so these strings must
        // match whatever key holds the ids.
        registerAdvertise(AdvertiseType.InterstitialAd, object : BaseInterstitialAdvertise(
            this@MoPubAdvertiseContext.getBridgeValue("mopub.interstitial.adids"),
        ) {
            override fun createTypedInterstitial(type: String, configs: JSONObject): InterstitialAdvertise {
                val id = configs.getString("id")
                return MoPubInterstitialAd(type, id)
            }
        })

        registerAdvertise(AdvertiseType.VideoAd, object : VideoAdIdsLoader(
            this@MoPubAdvertiseContext.getBridgeValue("mopub.video.adids")
        ) {
            override fun createTypedAdvertise(type: String, configs: JSONObject): BaseAdvertise {
                val id = configs.getString("id")
                return MoPubVideoAd(type, id)
            }
        })

        // Unlike the other three, MRec gets a single pre-built ad bound to one id, not a per-type
        // factory.
        registerAdvertise(AdvertiseType.MRecAd, MoPubMRecAd(this.getBridgeValue(MoPubMRecAd.AdId)))
    }

    /**
     * Base initialisation is not called directly here. It runs only once the "MoPub" SDK is
     * initialised, so it never starts before that.
     */
    override fun startInitAdvertise() {
        // The base initialisation runs from the "MoPub" SDK's initialised callback
        EventUtils.register("MoPub") {
            // This call sits inside the callback, so registering again would register another
            // callback and could run the base initialisation once per firing.
            super.startInitAdvertise()
        }
    }
}
