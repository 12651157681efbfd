package ads.media

import com.snap.renbezo.internal.SkipMode
import com.snap.renbezo.internal.cl

/** One snap's tracked engagement: top snap, bottom snaps and how it could be skipped. */
data class AdTrackData(
    val snapIndex: Int,
    val adFormat: cl,
    val adId: String,
    val viewStartMillis: Long,
    val topSnapTrackInfo: AdTopSnapTrackInfo,
    val bottomSnapTrackInfo: List<AdBottomSnapTrackInfo>,
    val skipMode: SkipMode,
    val skipAfterMillis: Long,
    val adMetadata: AdEntity?
)
