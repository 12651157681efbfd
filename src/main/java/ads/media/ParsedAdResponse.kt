/*
 * Plain carriers for a parsed ad response: its ads, their options, assets and disclosures, the
 * user, and top-snap media, plus a builder for media entries. ParsedAdResponse and AdItem are
 * ordinary classes, so they compare by identity, while the data classes compare by all constructor
 * properties. A response that omits sourceType gets PRIMARY, and its list and array fields default
 * to empty rather than null. MediaEntryBuilder collects fields one call at a time, and build()
 * makes an immutable entry.
 */
package ads.media

import com.snap.renbezo.internal.AdSourceType
import com.snap.renbezo.internal.AssetType
import com.snap.renbezo.internal.DisclosureType
import com.snap.renbezo.internal.RenbeZoAdType
import com.snap.renbezo.internal.RenbeZoRequest

/** An ad response as the ad kit keeps it. */
class ParsedAdResponse(
    val requestId: String,
    val adRequest: RenbeZoRequest,
    val messageId: String,
    val adType: RenbeZoAdType,
    val messageText: String,
    val items: List<AdItem>,
    val userInfo: UserInfo?,
    val timestamp: Long,
    val rawResponse: ByteArray,
    val sourceType: AdSourceType = AdSourceType.PRIMARY,
    val entries: List<String> = emptyList(),
    val categories: List<String> = emptyList(),
    val tags: Array<String> = emptyArray()
)

/** One ad of a response. */
class AdItem(
    val messageId: String,
    val adType: RenbeZoAdType,
    val topText: String,
    val bottomText: String,
    val disclosureType: DisclosureType,
    private val options: AdOptions,
    val bottomSnap: BottomSnapData?,
    val additionalAssets: List<AdAsset>?,
    val callToAction: String,
    val adMedia: AdMedia?,
    val disclosure: AdDisclosure?,
    val deepLinkUrl: String,
    val impressionUrl: String,
    val attachmentType: AttachmentType,
    val sourceType: AdSourceType
) {
    /**
     * Exposes the private options through a function rather than a property.
     */
    fun options() = options
}

/** What an ad links to besides its media. */
enum class AttachmentType { NONE, WEB_VIEW, DEEP_LINK, APP_INSTALL }

/** An ad's options. */
class AdOptions(private val productId: Long) {
    fun productId() = productId
}

/** An extra asset: its type and the URLs of its additional and first-frame formats. */
data class AdAsset(val type: AssetType, val additionalFormatUrl: String?, val firstFrameUrl: String?)

/** The disclosure text of an ad. */
data class AdDisclosure(val text: String)

/** The user an ad is from. */
data class UserInfo(
    val userName: String,
    val iconId: String,
    val storyUrl: String,
    val profileUrl: String,
    val isBlackListed: Boolean,
    val isDefaultSnapImage: Boolean
)

/** One piece of top-snap media: its URL, size, duration and whether it is political. */
data class MediaEntry(val url: String, val width: Int, val height: Int, val duration: Long, private val political: Boolean) {
    /**
     * political is private but still takes part in this data class's equals, hashCode and copy.
     */
    fun isPolitical() = political
}

/** Builds a MediaEntry. */
class MediaEntryBuilder {
    /**
     * Unset fields build with an empty URL, zero sizes and duration, and political set to false.
     */
    private var url = ""
    private var width = 0
    private var height = 0
    private var duration = 0L
    private var political = false

    /**
     * Each setter returns the builder itself, so calls can be chained.
     */
    fun url(url: String) = apply { this.url = url }
    fun width(width: Int) = apply { this.width = width }
    fun height(height: Int) = apply { this.height = height }
    fun duration(duration: Long) = apply { this.duration = duration }
    fun political(political: Boolean) = apply { this.political = political }
    /**
     * Each call makes a new entry from the current fields, so the builder can be reused.
     */
    fun build() = MediaEntry(url, width, height, duration, political)
}
