/*
 * Small helpers for turning a parsed ad response into served ads: a metrics counter, resolvers for
 * options, bottom snaps, top-snap entries and asset format URLs, a check of product ids against
 * the request, and UTF-8 and enum conversions of wire values. The open classes give default
 * behavior that subclasses can replace. The objects keep no state and expose JvmStatic functions
 * for Java callers.
 */
package ads.media

import com.snap.renbezo.internal.AdditionalFormatType
import com.snap.renbezo.internal.RenbeZoAdType
import com.snap.renbezo.internal.RenbeZoMetric
import com.snap.renbezo.internal.RenbeZoRequest
import java.nio.charset.StandardCharsets

/** Counts the ad kit's events. */
fun interface MetricsReporter {
    fun increment(metric: RenbeZoMetric)
}

/** Turns an ad's options message into its options. */
open class OptionsResolver {
    open fun resolve(options: AdOptionsProto) = AdOptions(options.productId())
}

/** Makes what shows below an ad's top snap. */
open class SnapDataBuilder {
    open fun build(bottomSnap: BottomSnapProto) = BottomSnapData()
}

/** Picks the entry a top snap shows: the first, or null for none. */
open class TileGridFactory {
    open fun selectEntry(entries: List<MediaEntry>): MediaEntry? = entries.firstOrNull()
}

/**
 * Checks a response against its request: one that names products must name only products the
 * request asked for; political ads only where the request allows them.
 */
open class ResponseValidator {
    /**
     * An id of 0 counts as unset, so a response whose product ids are all 0, or that has none,
     * needs no check.
     */
    open fun requiresValidation(productIds: List<Long>) = productIds.any { it != 0L }

    /**
     * Example: ids [0, 7] pass when the request lists 7; [5] fails when it lists only 7.
     */
    open fun validate(productIds: List<Long>, request: RenbeZoRequest) =
        productIds.all { it == 0L || it in request.productIds() }

    open fun allowsPolitical(request: RenbeZoRequest, productId: Long) = request.politicalAllowed()
}

/** Finds the URL of an asset's format of the given type, or null. */
open class FormatResolver {
    /**
     * Matches on the enum's ordinal, so reordering AdditionalFormatType changes which wire type
     * each constant finds.
     */
    open fun resolve(formats: List<AdFormatProto>, type: AdditionalFormatType): String? =
        formats.firstOrNull { it.typeValue() == type.ordinal }?.url()
}

/** Turns the wire values of the response's enums into the enums; unknown values give the first. */
object ProtoEnums {
    /**
     * Gives values()[value] when 0 <= value < size; anything else, negative values included, gives
     * NO_FILL.
     */
    @JvmStatic
    fun toAdType(value: Int): RenbeZoAdType = RenbeZoAdType.values().getOrElse(value) { RenbeZoAdType.NO_FILL }

    @JvmStatic
    fun toAttachmentType(value: Int): AttachmentType = AttachmentType.values().getOrElse(value) { AttachmentType.NONE }
}

/** Reads the binary ids and texts of the server's messages: UTF-8 bytes. */
object IdDecoder {
    @JvmStatic
    fun decode(id: ByteArray): CharSequence = String(id, StandardCharsets.UTF_8)
}

/** Writes ids as the server's messages carry them: UTF-8 bytes. */
object IdEncoder {
    @JvmStatic
    fun encodeAdId(adId: String): ByteArray = encode(adId)

    @JvmStatic
    fun encode(id: String): ByteArray = id.toByteArray(StandardCharsets.UTF_8)
}
