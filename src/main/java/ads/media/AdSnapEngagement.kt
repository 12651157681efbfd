package ads.media

import com.snap.renbezo.internal.Zm

/**
 * One engagement with an ad: which ad and request, the response's rendition, which ad and media of
 * the response, the session, where it was viewed from, and the snap.
 */
class AdSnapEngagement(
    private val adInfo: EngagementAdInfo,
    private val adResponse: EngagementResponse,
    private val adIndex: Int,
    private val mediaIndex: Int,
    private val sessionId: String,
    private val viewSource: Int,
    private val snapInfo: EngagementSnapInfo
) {
    fun adInfo() = adInfo
    fun adResponse() = adResponse
    fun adIndex() = adIndex
    fun mediaIndex() = mediaIndex
    fun sessionId() = sessionId
    fun viewSource() = viewSource
    fun snapInfo() = snapInfo
}

/** The ad and the request it came in. */
class EngagementAdInfo(private val adId: String, private val requestId: String) {
    fun adId() = adId
    fun requestId() = requestId
}

/** The response the ad came in: its rendition, if known. */
class EngagementResponse(private val renditionInfo: RenditionInfo?) {
    fun renditionInfo() = renditionInfo
}

/** How the ad was rendered: its media type. */
class RenditionInfo(private val mediaType: Zm) {
    fun mediaType() = mediaType
}

/** The snap the ad was shown as, and its creative. */
class EngagementSnapInfo(private val snapId: String, private val creative: EngagementCreative) {
    fun snapId() = snapId
    fun creative() = creative
}

/** A creative and its media. */
class EngagementCreative(private val creativeId: String, private val media: CreativeMedia) {
    fun creativeId() = creativeId
    fun media() = media
}

/** A creative's media: its kind, as the track request's media type. */
class CreativeMedia(private val kind: Int) {
    fun kind() = kind
}
