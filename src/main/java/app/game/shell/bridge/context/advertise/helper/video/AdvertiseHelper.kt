/*
 * Turns MoPub rewarded-ad callbacks into video-ad events: each callback sends one event whose args
 * carry the helper's type and ad-unit id, plus the error name, the reward label and amount, or the
 * rewarded flag. The flag is set by the reward callback and read at close. The companion registers
 * itself as MoPub's rewarded listener when it is initialised and creates helpers per type and ad
 * unit.
 */
package app.game.shell.bridge.context.advertise.helper.video

import advertise.rewarded.RewardedAdCallback
import advertise.rewarded.RewardedAdHelperDispatcher
import app.advertise.video.VideoAdEventReporter
import com.evdetia.eltedor.bridge.context.advertise.video.VideoAdEvent
import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedAds

/**
 * The video events of one rewarded ad unit, from MoPub's callbacks. The closing event tells
 * whether the play was rewarded; release starts a new play.
 */
class AdvertiseHelper(private val type: String, private val adUnitId: String) :
    VideoAdEventReporter(), RewardedAdCallback {

    /**
     * Stays true after a reward until release, so without release a later unrewarded play would
     * still close as rewarded.
     */
    private var rewarded = false

    private fun args(vararg extra: Pair<String, Any?>) =
        hashMapOf<String, Any?>("type" to type, "adid" to adUnitId).apply { putAll(extra) }

    override fun onAdLoadFailed(errorCode: MoPubErrorCode) {
        sendEvent(VideoAdEvent.Error, args("error" to errorCode.name))
    }

    override fun onAdClosed() {
        // Tells whether onAdRewarded came before this close.
        sendEvent(VideoAdEvent.Closed, args("rewarded" to rewarded))
    }

    override fun onAdLoaded() {
        sendEvent(VideoAdEvent.Loaded, args())
    }

    override fun onAdShowFailed(errorCode: MoPubErrorCode) {
        sendEvent(VideoAdEvent.Error, args("error" to errorCode.name))
    }

    override fun onAdStarted() {
        sendEvent(VideoAdEvent.Displayed, args())
    }

    override fun onAdRewarded(reward: MoPubReward) {
        rewarded = true
        sendEvent(VideoAdEvent.Reward, args("label" to reward.label, "amount" to reward.amount))
    }

    override fun onRewardedAdClicked() {
        sendEvent(VideoAdEvent.Clicked, args())
    }

    override fun release() {
        rewarded = false
    }

    /** MoPub's one rewarded listener, handing each ad unit's callbacks to its helper. */
    companion object : RewardedAdHelperDispatcher<AdvertiseHelper>() {
        init {
            MoPubRewardedAds.setRewardedAdListener(this)
        }

        override fun newHelper(type: String, adUnitId: String): AdvertiseHelper = AdvertiseHelper(type, adUnitId)

        /**
         * Indexing syntax, helper[type, id], over the dispatcher's createHelper, which decides
         * when no helper is returned.
         */
        operator fun get(type: String, adUnitId: String): AdvertiseHelper? = createHelper(type, adUnitId)
    }
}
