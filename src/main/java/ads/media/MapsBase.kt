/*
 * Computes HashMap capacities and builds one-entry immutable maps from a pair or from a map.
 */
package ads.media

import com.snap.renbezo.internal.KeyValuePair
import java.util.Collections

/**
 * Sizing and singleton helpers of the map builders in MapsKt.kt.
 */
object MapsBase {
    /** A HashMap capacity that holds expectedSize entries without a resize. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        // Sizes 0 to 2 get one spare slot.
        expectedSize < 3 -> expectedSize + 1
        // Divides by HashMap's default 0.75 load factor and adds one, so 12 gives 17.
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic
    fun <K, V> singletonMapOf(pair: KeyValuePair<out K, out V>): Map<K, V> = Collections.singletonMap(pair.key(), pair.value())

    /**
     * Copies only the first entry; an empty map makes next() throw.
     */
    @JvmStatic
    fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> = with(map.entries.iterator().next()) { Collections.singletonMap(key, value) }
}
