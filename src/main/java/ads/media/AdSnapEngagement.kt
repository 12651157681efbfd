/*
 * Models one ad engagement as a tree of small immutable value classes: ad and request ids, the
 * rendition's media type, the creative's media kind, plus indices, session and view source. It can
 * be built field by field or from an AdTrackData. The AdTrackData path fills in the ad id, the
 * snap index and the media type, and leaves the other ids empty and the other numbers 0.
 */
package ads.media

import com.snap.renbezo.internal.MediaType

/**
 * One engagement with an ad: which ad and request, the response's rendition, which ad and media of
 * the response, the session, where it was viewed from, and the snap; with the tracked engagement
 * with the snap when it was built from one.
 */
class AdSnapEngagement @JvmOverloads constructor(
    private val adInfo: EngagementAdInfo,
    private val adResponse: EngagementResponse,
    private val adIndex: Int,
    private val mediaIndex: Int,
    private val sessionId: String,
    private val viewSource: Int,
    private val snapInfo: EngagementSnapInfo,
    val adTrackData: AdTrackData? = null
) {
    /**
     * The engagement with one snap of an ad, as tracking records it: the ad id, the snap's index as
     * the media index and the top snap's media format as the rendition and the creative's media;
     * it names no request, session, snap or creative id.
     */
    constructor(adTrackData: AdTrackData) : this(adTrackData, MediaType.valueOf(adTrackData.topSnapTrackInfo.mediaFormat.name))

    /**
     * Computes the media type once so that the rendition and the creative's media kind come from
     * the same value. MediaType.valueOf throws IllegalArgumentException when the top snap's format
     * name has no MediaType constant of the same name.
     */
    private constructor(adTrackData: AdTrackData, mediaType: MediaType) : this(
        EngagementAdInfo(adTrackData.adId, ""),
        EngagementResponse(RenditionInfo(mediaType)),
        0,
        adTrackData.snapIndex,
        "",
        0,
        EngagementSnapInfo("", EngagementCreative("", CreativeMedia(MediaTypeCodes.toCode(mediaType)))),
        adTrackData
    )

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
class RenditionInfo(private val mediaType: MediaType) {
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
    /**
     * Kind is an int code, not the MediaType; on the AdTrackData path it comes from
     * MediaTypeCodes.toCode.
     */
    fun kind() = kind
}
