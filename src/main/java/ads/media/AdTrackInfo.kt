package ads.media

import ads.lib.adkit.media.AdResponsePayload

/** One track report: the slot, the served ad and request, the engagement and the interaction count. */
data class AdTrackInfo(
    val adSlotId: String?,
    val adResponsePayload: AdResponsePayload,
    val adRequest: AdRequest,
    val engagement: AdEngagementData,
    val snapAdInfo: Any?,
    val interactionCount: Int
)
