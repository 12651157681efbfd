/*
 * Builds maps from KeyValuePair collections. toMap picks the shared empty map, a singleton map, or
 * a LinkedHashMap presized with MapsBase.mapCapacity, depending on the size when it is known.
 * Pairs are inserted with put, so a later pair with a duplicate key overwrites an earlier one.
 */
package ads.media

import com.snap.renbezo.internal.EmptyReadOnlyMap
import com.snap.renbezo.internal.KeyValuePair

public fun <K, V> hashMapOf(vararg pairs: KeyValuePair<out K, out V>): HashMap<K, V> {
    val map = HashMap<K, V>(MapsBase.mapCapacity(pairs.size))
    map.putPairsTo(pairs)
    return map
}

/**
 * The shared empty instance is cast unchecked to the requested key and value types.
 */
public fun <K, V> emptyMap(): Map<K, V> = EmptyReadOnlyMap.INSTANCE as Map<K, V>

public fun <K, V> Iterable<KeyValuePair<out K, out V>>.toMap(): Map<K, V> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyMap()
            // A List is read by index; any other collection uses its first iterated pair.
            1 -> MapsBase.singletonMapOf(if (this is List) get(0) else iterator().next())
            else -> this.toMap(LinkedHashMap<K, V>(MapsBase.mapCapacity(size)))
        }
    }
    // For a plain Iterable the size is unknown, so the map is filled first and then shrunk by
    // optimizeMap.
    return this.toMap(LinkedHashMap<K, V>()).optimizeMap()
}

public fun <K, V, M : MutableMap<in K, in V>> Iterable<KeyValuePair<out K, out V>>.toMap(destination: M): M {
    destination.putPairsTo(this)
    return destination
}

public fun <K, V> MutableMap<in K, in V>.putPairsTo(pairs: Iterable<KeyValuePair<out K, out V>>) {
    for (pair in pairs) {
        put(pair.key(), pair.value())
    }
}

public fun <K, V> MutableMap<in K, in V>.putPairsTo(pairs: Array<out KeyValuePair<out K, out V>>) {
    for (pair in pairs) {
        put(pair.key(), pair.value())
    }
}

public fun <K, V> Map<K, V>.optimizeMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> MapsBase.toSingletonMap(this)
        else -> this
    }
}
