/*
 * Receives MoPub rewarded-ad callbacks keyed by ad unit id and forwards each to the
 * RewardedAdCallback helper registered for that id. Subclasses build helpers in newHelper, and
 * createHelper stores any non-null result. Callbacks for ids never passed through createHelper, or
 * whose helper was null, are dropped.
 */
package advertise.rewarded

import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedAdListener

/**
 * 激励视频广告辅助实现基础类
 */
abstract class RewardedAdHelperDispatcher<T : RewardedAdCallback> : MoPubRewardedAdListener {

    private val rewardedVideoAdHelperMap = mutableMapOf<String, T>()

    private fun findHelper(adUnitId: String): T? = rewardedVideoAdHelperMap[adUnitId]

    /**
     * 创建广告调度
     */
    fun createHelper(type: String, adUnitId: String): T? {
        val helper = newHelper(type, adUnitId)
        helper?.apply {
            // Registering a second helper for the same ad unit id replaces the first, so only the
            // latest helper receives callbacks.
            rewardedVideoAdHelperMap[adUnitId] = this
        }
        return helper
    }

    abstract fun newHelper(type: String, adUnitId: String): T?

    override fun onRewardedAdClicked(adUnitId: String) {
        findHelper(adUnitId)?.onRewardedAdClicked()
    }

    override fun onRewardedAdClosed(adUnitId: String) {
        findHelper(adUnitId)?.onAdClosed()
    }

    /**
     * Completion can cover several ad units at once. Null ids are skipped, and every registered
     * helper among the rest receives the same reward.
     */
    override fun onRewardedAdCompleted(adUnitIds: Set<String?>, reward: MoPubReward) {
        adUnitIds.forEach { adUnitId ->
            adUnitId?.apply {
                findHelper(this)?.onAdRewarded(reward)
            }
        }
    }

    override fun onRewardedAdLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
        findHelper(adUnitId)?.onAdLoadFailed(errorCode)
    }

    override fun onRewardedAdLoadSuccess(adUnitId: String) {
        findHelper(adUnitId)?.onAdLoaded()
    }

    override fun onRewardedAdShowError(adUnitId: String, errorCode: MoPubErrorCode) {
        findHelper(adUnitId)?.onAdShowFailed(errorCode)
    }

    override fun onRewardedAdStarted(adUnitId: String) {
        findHelper(adUnitId)?.onAdStarted()
    }
}
