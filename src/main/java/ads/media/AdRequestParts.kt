/*
 * Small helpers for building request messages: identity wrappers for optional values, a media-type
 * code and a media-info builder. Alongside them are an empty whitelist class, an orientation enum,
 * a sink for requests and debug settings with defaults.
 */
package ads.media

import com.snap.renbezo.internal.MediaType

/** The optional values of the request messages; an unset value stays null. */
object ProtoValues {
    /**
     * Each function returns its argument unchanged.
     */
    fun boolValue(value: Boolean): Boolean = value
    fun longValue(value: Long): Long = value
    fun intValue(value: Int): Int = value
    fun stringValue(value: String): String = value
}

/** The wire codes of media types: 0 image, 1 video. */
object MediaTypeCodes {
    /**
     * Only VIDEO maps to 1; IMAGE and every other type map to 0.
     */
    fun toCode(mediaType: MediaType): Int = if (mediaType == MediaType.VIDEO) 1 else 0
}

/** Describes the media of an engagement for a track request: which ad and media, and its type. */
open class LongformVideoConfig {
    /**
     * Open, so subclasses may replace how the indexes and type are filled in.
     */
    open fun buildMediaInfo(adResponse: EngagementResponse, adIndex: Int, mediaIndex: Int): MediaInfo =
        MediaInfo().also {
            it.adIndex = adIndex
            it.mediaIndex = mediaIndex
            // Stays null when the response has no rendition info or that info has no media type;
            // otherwise it is 1 for video and 0 for anything else.
            it.mediaType = adResponse.renditionInfo()?.mediaType()?.let(MediaTypeCodes::toCode)
        }
}

/** The ads allowed to play as long-form video. */
class VideoWhitelist

/** How the device is held. */
enum class DeviceOrientation { PORTRAIT, LANDSCAPE }

/** Sends ad requests on their way. */
interface EventSink {
    fun dispatch(adData: List<AdRequest>)
}

/**
 * The debug settings of ad requests: an ad id and product ids to ask for, a mock ad to ask for
 * (and whether to send it as a mock request, with its variant), and collection settings.
 */
class DebugConfig(
    private val debugAdId: String = "",
    private val debugProductIds: String = "",
    private val mockAdType: com.snap.renbezo.internal.MockAdType = com.snap.renbezo.internal.MockAdType.NOT_APPLICABLE,
    private val dpaCollectionInteractionType: com.snap.renbezo.internal.CreativeElementInteractionType =
        com.snap.renbezo.internal.CreativeElementInteractionType.CREATIVE_ELEMENT_INTERACTION_TYPE_UNSET,
    private val isTopSnapDynamic: Boolean = false,
    private val useMockAdRequest: Boolean = false,
    private val mockAdVariant: Int = 0
) {
    /**
     * Read-only accessors; arguments left unset give empty strings, NOT_APPLICABLE, the unset
     * interaction type, false, false and 0.
     */
    fun debugAdId() = debugAdId
    fun debugProductIds() = debugProductIds
    fun mockAdType() = mockAdType
    fun dpaCollectionInteractionType() = dpaCollectionInteractionType
    fun isTopSnapDynamic() = isTopSnapDynamic
    fun useMockAdRequest() = useMockAdRequest
    fun mockAdVariant() = mockAdVariant
}
