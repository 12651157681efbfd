package ads.media

import com.snap.renbezo.internal.AdType

/** The engagement with a whole ad: its snaps, size, device timings and whether it was rewarded. */
data class AdEngagementData(
    val snapEngagements: List<AdSnapEngagement>,
    val adFormat: AdType,
    val snapCount: Int,
    val adId: String,
    val width: Long,
    val height: Long,
    val impressionMillis: Long,
    val viewMillis: Long,
    val isRewardedVideo: Boolean,
    val renderConfig: AdRenderConfig = AdRenderConfig(null),
    val adTrackContext: AdTrackContext? = null
)
