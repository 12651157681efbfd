/*
 * Turns a serialized ad response into a ParsedAdResponse. createAdResponse parses the bytes and
 * delegates to createAdResponseFromProto. That method returns a no-fill result when the proto says
 * NO_FILL or when product-id validation fails; otherwise it maps every item through toAdItem.
 * toAdItem gathers options, bottom snap, assets, disclosure and top-snap media. buildAdMedia
 * resolves entry URLs and filters political entries before tileGridFactory picks one.
 */
package ads.media

import com.snap.renbezo.internal.RenbeZoAdType
import com.snap.renbezo.internal.RenbeZoMetric
import com.snap.renbezo.internal.RenbeZoRequest
import com.snap.renbezo.internal.AdSourceType
import com.snap.renbezo.internal.AdditionalFormatType
import com.snap.renbezo.internal.AssetType
import com.snap.renbezo.internal.DisclosureType

class AdResponseParser(
    private val optionsResolver: OptionsResolver,
    private val snapDataBuilder: SnapDataBuilder,
    private val tileGridFactory: TileGridFactory,
    private val validator: ResponseValidator,
    private val reporter: MetricsReporter,
    private val formatResolver: FormatResolver
) {
    /**
     * Yields null for a null proto and for one whose content size is zero; the builder runs only
     * on valid data.
     */
    public fun findAdOrNull(snapData: BottomSnapProto?): BottomSnapData? =
        snapData?.takeIf { isValidAd(it) }?.let { snapDataBuilder.build(it) }

    public fun toAdDisclosure(disclosure: DisclosureProto): AdDisclosure =
        disclosure.text().let(::AdDisclosure)

    /**
     * AdMedia receives the selected entry plus the full unfiltered list, so political filtering
     * affects only which entry is selected.
     */
    public fun buildAdMedia(
        topSnapContentProto: TopSnapContentProto,
        isHighlighted: Boolean,
        adType: RenbeZoAdType
    ): AdMedia {
        val baseUrl = topSnapContentProto.baseUrl()
        val adEntries = topSnapContentProto.entries.map { it.toAdEntry(baseUrl) }
        val filteredAdEntries = filterByPolitical(adEntries, isHighlighted)
        val selectedEntry = tileGridFactory.selectEntry(filteredAdEntries)
        return AdMedia(selectedEntry, adEntries)
    }

    public fun toUserInfo(userInfo: UserInfoProto): UserInfo {
        val baseUrl = userInfo.baseUrl()
        // The base URL and paths are joined by plain concatenation with no separator, so the base
        // must end where each path begins.
        val secretPublicProfileUrl = baseUrl + userInfo.profilePath()
        val userStoryUrl = baseUrl + userInfo.storyPath()
        return UserInfo(
            userInfo.userName(),
            IdDecoder.decode(userInfo.iconId()).toString(),
            userStoryUrl,
            secretPublicProfileUrl,
            userInfo.isBlackListed(),
            userInfo.isDefaultSnapImage()
        )
    }

    public fun resolveOptions(request: AdOptionsProto): AdOptions {
        return optionsResolver.resolve(request)
    }

    public fun createAdResponse(
        requestId: String,
        adRequest: RenbeZoRequest,
        proto: ByteArray,
        timestamp: Long,
        type: AdSourceType,
        isHighlighted: Boolean
    ): ParsedAdResponse {
        val renbeZoAdResponse = AdResponseProto.parseFrom(proto)
        return createAdResponseFromProto(requestId, renbeZoAdResponse, adRequest, proto, timestamp, type, isHighlighted)
    }

    public fun createAdResponseFromProto(
        requestId: String,
        proto: AdResponseProto,
        adRequest: RenbeZoRequest,
        rawResponse: ByteArray,
        timestamp: Long,
        type: AdSourceType,
        isHighlighted: Boolean
    ): ParsedAdResponse {
        // Ids and text are decoded before the no-fill check because the no-fill result carries
        // them too.
        val adType = ProtoEnums.toAdType(proto.adTypeValue())
        val messageId = IdDecoder.decode(proto.messageId()).toString()
        val messageText = IdDecoder.decode(proto.bottomText()).toString()

        // This early return skips user info, item mapping and validation. It passes empty items,
        // null user info, and none of the source type, entries, categories or tags.
        if (adType == RenbeZoAdType.NO_FILL) {
            return ParsedAdResponse(
                requestId,
                adRequest,
                messageId,
                RenbeZoAdType.NO_FILL,
                messageText,
                emptyList(),
                null,
                timestamp,
                rawResponse
            )
        }

        val userInfo = proto.userInfo()?.let(this::toUserInfo)
        // Every item is mapped before validation, so toAdItem runs even when the result is then
        // dropped as no-fill.
        val adItems = proto.items.map { toAdItem(it, adRequest, type, isHighlighted) }
        val productIds = adItems.map { item -> item.options().productId() }
        // Validation runs only when requiresValidation asks for it. A failure bumps the
        // invalid-parsing metric and downgrades the response to NO_FILL with the same ids and
        // text.
        if (validator.requiresValidation(productIds) && !validator.validate(productIds, adRequest)) {
            reporter.increment(RenbeZoMetric.INVALID_PROTO_RESPONSE_PARSING)
            return ParsedAdResponse(
                requestId,
                adRequest,
                messageId,
                RenbeZoAdType.NO_FILL,
                messageText,
                emptyList(),
                null,
                timestamp,
                rawResponse
            )
        }

        // Only this success path passes the source type, entries, categories and tag values.
        return ParsedAdResponse(
            requestId,
            adRequest,
            messageId,
            adType,
            messageText,
            adItems,
            userInfo,
            timestamp,
            rawResponse,
            type,
            proto.entries,
            proto.categories,
            proto.tags.map { it.value() }.toTypedArray()
        )
    }


    public fun isValidAd(snapData: BottomSnapProto?): Boolean = snapData != null && snapData.contentSize() > 0

    public fun MediaEntryProto.toAdEntry(baseUrl: String): MediaEntry {
        // An entry counts as political when its kind is 1.
        val fullMediaUrl = composeUrl(baseUrl, url(), isFullyQualified())
        return MediaEntryBuilder().url(fullMediaUrl)
            .width(width())
            .height(height())
            .duration(duration())
            .political(kind() == 1)
            .build()
    }

    public fun toAdItem(
        adItem: AdItemProto,
        adRequest: RenbeZoRequest,
        type: AdSourceType,
        isHighlighted: Boolean
    ): AdItem {
        val messageId = IdDecoder.decode(adItem.messageId()).toString()
        val adType = ProtoEnums.toAdType(adItem.adTypeValue())
        // Highlighted PETRA items get a marker prefix on the top text.
        val topText = if (type == AdSourceType.PETRA && isHighlighted) "\uD83E\uDD84${adItem.topText()}" else adItem.topText()
        val bottomText = adItem.bottomText()
        val options = resolveOptions(adItem.options)
        val snapData = findAdOrNull(adItem.bottomSnap)
        val assets = ArrayList<AdAsset>()
        for (asset in adItem.assets) {
            assets.add(asset.toAdAsset())
        }
        // An empty asset list becomes null rather than staying an empty list.
        val additionalAssets = if (assets.isNotEmpty()) assets else null
        var disclosureType = DisclosureType.NONE
        val disclosureProto = adItem.disclosure
        // A present disclosure always yields DisclosureType.POLITICAL; without one the type stays
        // NONE and the disclosure is null.
        val disclosure: AdDisclosure?
        if (disclosureProto != null) {
            disclosure = toAdDisclosure(disclosureProto)
            disclosureType = DisclosureType.POLITICAL
        } else {
            disclosure = null
        }
        // This validator answer, not the isHighlighted parameter, is what buildAdMedia receives
        // and uses to decide political filtering.
        val showPolitical = validator.allowsPolitical(adRequest, options.productId())
        val topSnapContent = adItem.topSnapContent
        // Items without top-snap content get null media.
        val adMedia = if (topSnapContent != null) buildAdMedia(topSnapContent, showPolitical, adType) else null
        val attachmentType = ProtoEnums.toAttachmentType(adItem.attachmentTypeValue())
        return AdItem(
            messageId,
            adType,
            topText,
            bottomText,
            disclosureType,
            options,
            snapData,
            additionalAssets,
            adItem.callToAction(),
            adMedia,
            disclosure,
            adItem.deepLinkUrl(),
            adItem.impressionUrl(),
            attachmentType,
            type
        )
    }

    /**
     * Both format lookups read the same formats list, once for each additional format type.
     */
    public fun AdAssetProto.toAdAsset(): AdAsset {
        return AdAsset(
            AssetType.fromValue(typeValue()),
            formatResolver.resolve(formats, AdditionalFormatType.ADDITIONAL_FORMAT),
            formatResolver.resolve(formats, AdditionalFormatType.FIRST_FRAME_ADDITIONAL_FORMAT),
        )
    }

    /**
     * A fully qualified extension is returned alone and the base URL is ignored; otherwise the two
     * are concatenated.
     */
    public fun composeUrl(baseUrl: String, urlExtension: String, isUrlFullyQualified: Boolean): String =
        if (isUrlFullyQualified) {
            urlExtension
        } else baseUrl + urlExtension

    /**
     * Suppose the entries are [political P, plain N]. Highlighted input gives [P]. Highlighted
     * input with no political entries falls back to the non-political ones. Non-highlighted input
     * gives [N]. If every entry is political and the input is not highlighted, the result is
     * empty.
     */
    public fun filterByPolitical(adEntries: List<MediaEntry>, isHighlighted: Boolean): List<MediaEntry> =
        if (isHighlighted) adEntries.filter { it.isPolitical() }.takeIf { it.isNotEmpty() }
            ?: adEntries.filterNot { it.isPolitical() }
        else adEntries.filterNot { it.isPolitical() }
}
