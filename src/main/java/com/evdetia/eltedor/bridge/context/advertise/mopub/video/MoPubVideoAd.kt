/*
 * Supplies the hooks BaseVideoAdvertise calls to create, load, check, show and release a
 * MoPubVideoAdInst bound to adId, each forwarding to that instance.
 */
package com.evdetia.eltedor.bridge.context.advertise.mopub.video

import android.app.Activity
import app.advertise.video.BaseVideoAdvertise
import app.bridge.advertise.config.AdvertiseConfig
import app.game.shell.bridge.context.advertise.helper.video.AdvertiseHelper
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MoPubVideoAd(type: String, placementId: String) :
    BaseVideoAdvertise<MoPubVideoAdInst, AdvertiseHelper>(type, placementId) {
    companion object {
        const val AdIds = "mopub.video.adids"
    }

    override fun createHelper(): AdvertiseHelper? {
        // Looks up the helper keyed by type and adId; the nullable return type allows no helper.
        return AdvertiseHelper[type, adId]
    }

    override fun createVideoAd(activity: Activity, config: AdvertiseConfig): MoPubVideoAdInst {
        // Activity and config are not used; the instance receives only adId.
        return MoPubVideoAdInst(adId)
    }

    override fun release(currentVideoAd: MoPubVideoAdInst) {
        currentVideoAd.release()
    }

    override fun showVideoAd(
        currentVideoAd: MoPubVideoAdInst,
        activity: Activity,
        parameters: JSONObject?,
        showVideoAdCallback: BaseVideoAdvertise.ShowCallback
    ) {
        // Shows on the main thread, then reports true once show returns, without checking its
        // outcome; parameters are not passed on.
        MainScope().launch {
            currentVideoAd.show(null);
            showVideoAdCallback.onResult(true);
        }
    }

    override fun loadVideoAd(videoAd: MoPubVideoAdInst) {
        videoAd.load()
    }

    override fun isVideoAdReady(currentVideoAd: MoPubVideoAdInst): Boolean {
        return currentVideoAd.ready;
    }
}
