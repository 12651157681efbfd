/*
 * Holds debug values that are attached to ad request metadata. equals and hashCode are overridden
 * so the two array fields compare by content rather than by reference, as a data class would
 * otherwise compare them.
 */
package ads.media

import com.snap.renbezo.internal.CreativeElementInteractionType

data class DebugInfo(
    val debugAdId: String? = null,
    val debugProductIds: LongArray? = null,
    val mockAdRequestParams: ByteArray? = null,
    val dpaCollectionInteractionType: CreativeElementInteractionType? = null,
    val isTopSnapDynamic: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DebugInfo

        if (debugAdId != other.debugAdId) return false
        // Two null arrays count as equal; a null array and a non-null one do not. Non-null arrays
        // must match element by element.
        if (debugProductIds != null) {
            if (other.debugProductIds == null) return false
            if (!debugProductIds.contentEquals(other.debugProductIds)) return false
        } else if (other.debugProductIds != null) return false

        if (mockAdRequestParams != null) {
            if (other.mockAdRequestParams == null) return false
            if (!mockAdRequestParams.contentEquals(other.mockAdRequestParams)) return false
        } else if (other.mockAdRequestParams != null) return false

        if (dpaCollectionInteractionType != other.dpaCollectionInteractionType) return false

        if (isTopSnapDynamic != other.isTopSnapDynamic) return false

        return true
    }

    override fun hashCode(): Int {
        // Arrays are hashed with contentHashCode so that the hash agrees with equals; each field
        // folds in with the usual multiplier of 31.
        var result = debugAdId?.hashCode() ?: 0
        result = 31 * result +
                (debugProductIds?.contentHashCode() ?: 0)
        result = 31 * result + (mockAdRequestParams?.contentHashCode() ?: 0)
        result = 31 * result +
            (dpaCollectionInteractionType?.hashCode() ?: 0)
        result = 31 * result + isTopSnapDynamic.hashCode()
        return result
    }
}
