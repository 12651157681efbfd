/*
 * Attaches debug info to outgoing ad requests from a lazily fetched DebugConfig. dispatch reads
 * the debug ad id, product ids, mock ad type, interaction type and dynamic flag. A set mock ad
 * type overrides the ad id and product ids. Without a mock request, DebugInfo is attached only
 * when an ad id is known. With one, a MockAdRequest holding the mapped type code and variant is
 * serialized into every request's DebugInfo, and any cached payload is cleared.
 */
package ads.media

import com.snap.renbezo.internal.CreativeElementInteractionType
import com.snap.renbezo.internal.MockAdType
import javax.inject.Provider as DependencyProvider

class EventDispatcher(
    configProvider: DependencyProvider<DebugConfig>
) : EventSink {
    // Numeric code sent for each mock ad type.
    fun mapAdType(adType: MockAdType): Int = when (adType) {
        // The when is exhaustive over MockAdType, so adding an enum value needs a branch here.
        // Several types share a code, for example every webview kind maps to 4.
        MockAdType.IMAGE, MockAdType.COMMERCIAL, MockAdType.EXTENDED_PLAY, MockAdType.TOP_SNAP_ONLY, MockAdType.LONGFORM_TOP_SNAP -> 1
        MockAdType.LONGFORM_VIDEO -> 2
        MockAdType.APP_INSTALL, MockAdType.DPA_APP_INSTALL, MockAdType.PETRA_IMAGE_APP_INSTALL -> 3
        MockAdType.REMOTE_WEBVIEW, MockAdType.COMMERCIAL_ATTACHMENT, MockAdType.PETRA_IMAGE_WEBVIEW, MockAdType.PETRA_VIDEO_WEBVIEW, MockAdType.DPA_REMOTE_WEBVIEW -> 4
        MockAdType.STORY_AD -> 7
        MockAdType.NO_FILL -> 6
        MockAdType.NOT_APPLICABLE -> 0
        MockAdType.DEEP_LINK, MockAdType.DEEP_LINK_WEBVIEW, MockAdType.DPA_DEEP_LINK -> 10
        MockAdType.AD_TO_LENS -> 15
        MockAdType.COLLECTION, MockAdType.COLLECTION_DEEP_LINK -> 16
        MockAdType.AD_TO_CALL -> 18
        MockAdType.AD_TO_SMS -> 19
    }

    /**
     * The config is fetched on the first dispatch and reused afterwards.
     */
    val reqParams by lazy { configProvider.get() }
    override fun dispatch(adData: List<AdRequest>) {
        var debugAdId = reqParams.debugAdId()
        var debugProductIds = reqParams.debugProductIds().parseIdList()
        val mockAdRequestParams = reqParams.mockAdType()
        val dpaCollectionInteractionType = reqParams.dpaCollectionInteractionType()
            .takeUnless { it == CreativeElementInteractionType.CREATIVE_ELEMENT_INTERACTION_TYPE_UNSET }
        val isTopSnapDynamic = reqParams.isTopSnapDynamic()
        // Any mock ad type other than NOT_APPLICABLE replaces the configured ad id and product ids
        // with its own.
        if (mockAdRequestParams != MockAdType.NOT_APPLICABLE) {
            debugAdId = mockAdRequestParams.adId()
            debugProductIds = mockAdRequestParams.productIds()
        }

        if (!reqParams.useMockAdRequest()) {
            if (debugAdId.isEmpty()) {
                val fallbackAdType = reqParams.mockAdType()
                if (fallbackAdType != MockAdType.NOT_APPLICABLE) {
                    debugAdId = fallbackAdType.adId()
                    debugProductIds = fallbackAdType.productIds()
                }
            }
            // With an empty ad id, no request gets debug info on this path.
            if (debugAdId.isNotEmpty()) {
                adData.forEach {
                    // The mock request bytes are left out here, so that field stays null.
                    it.metadata().setDebugInfo(
                        DebugInfo(
                            debugAdId,
                            debugProductIds,
                            dpaCollectionInteractionType = dpaCollectionInteractionType,
                            isTopSnapDynamic = isTopSnapDynamic
                        )
                    )
                }
            }
        } else {
            val adType = mapAdType(mockAdRequestParams)
            val variant = reqParams.mockAdVariant()
            val mockRequest = MockAdRequest()
            mockRequest.setAdType(adType)
            mockRequest.setVariant(variant)
            // The mock request is serialized once, and the same byte array is shared by every
            // request's DebugInfo.
            val mockAdRequestBytes = ProtoSerializer.serialize(mockRequest)
            for (request in adData) {
                request.metadata().setDebugInfo(
                    DebugInfo(
                        debugAdId,
                        debugProductIds,
                        mockAdRequestBytes,
                        dpaCollectionInteractionType,
                        isTopSnapDynamic
                    )
                )
                // A null cached response is skipped; otherwise its payload is cleared.
                request.metadata().cachedResponse()?.payload = null
            }
        }
    }

    // Parses a comma-separated list of ids.
    fun String.parseIdList(): LongArray {
        // A blank string yields an empty array rather than a parse failure.
        if (isBlank()) return longArrayOf()
        val ids = ArrayList<Long>()
        for (part in this.split(",")) {
            // Each part is trimmed before parsing, so "1, 2" gives [1, 2]. An empty or non-numeric
            // part, as in "1,,2", makes toLong throw NumberFormatException.
            ids.add(part.trim().toLong())
        }
        return ids.toLongArray()
    }
}
