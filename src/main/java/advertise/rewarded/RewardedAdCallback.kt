package advertise.rewarded

import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode

/**
 * 广告回调
 */
interface RewardedAdCallback {

    /**
     * 广告加载失败
     */
    fun onAdLoadFailed(errorCode: MoPubErrorCode)

    /**
     * 广告关闭
     */
    fun onAdClosed()

    /**
     * 广告加载成功
     */
    fun onAdLoaded()

    /**
     * 广告展示失败
     */
    fun onAdShowFailed(errorCode: MoPubErrorCode)

    /**
     * 广告展示开始
     */
    fun onAdStarted()

    /**
     * 广告激励
     */
    fun onAdRewarded(reward: MoPubReward)

    /**
     * 广告点击
     */
    fun onRewardedAdClicked()
}
