package ads.media

import com.snap.renbezo.internal.SkipMode
import com.snap.renbezo.internal.AdType

/** One snap's tracked engagement: top snap, bottom snaps and how it could be skipped. */
data class AdTrackData(
    val snapIndex: Int,
    val adFormat: AdType,
    val adId: String,
    val viewStartMillis: Long,
    val topSnapTrackInfo: AdTopSnapTrackInfo,
    val bottomSnapTrackInfo: List<AdBottomSnapTrackInfo>,
    val skipMode: SkipMode,
    val skipAfterMillis: Long,
    val adMetadata: AdEntity?
)
