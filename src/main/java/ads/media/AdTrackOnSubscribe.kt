/*
 * Feeds a banner or MREC ad's track report to AdTrackSingle. Each subscribe builds a fresh
 * AdTrackInfo from the held payload, request and engagement, with no slot id.
 */
package ads.media

import ads.lib.adkit.media.AdResponsePayload
import ads.session.BannerInteraction
import com.snap.renbezo.internal.AdditionalFormatType
import renbezo.track.AdTrackBuilder

/**
 * Makes a banner or MREC ad's track report for each subscriber, counting the banner's
 * interactions at that moment.
 */
class AdTrackOnSubscribe(
    val builder: AdTrackBuilder,
    val adResponsePayload: AdResponsePayload,
    val adRequest: AdRequest,
    val engagement: AdEngagementData,
    val adResponse: AdResponse,
    val bannerInteraction: BannerInteraction?,
    val additionalFormatType: AdditionalFormatType
) : AdTrackSingle.OnSubscribe<AdTrackInfo> {
    override fun subscribe(observer: AdTrackObserver<in AdTrackInfo>) {
        // Counted at subscribe time. No banner interaction or no top-snap list gives 0;
        // interaction counts of 2 and 3 give 5.
        val interactionCount = bannerInteraction?.topSnapInteractions?.sumOf { it.interactionCount } ?: 0
        observer.onSuccess(AdTrackInfo(null, adResponsePayload, adRequest, engagement, adResponse.snapAdInfo, interactionCount))
    }
}
