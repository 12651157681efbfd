/*
 * Entries are split on commas and then on the first colon.
 */
package app.advertise.event

/**
 * Reads an ad-id list: entries "type:id" separated by commas, e.g. "main:banner-1,top:banner-2".
 * An entry without a type or an id is skipped.
 */
class BannerIdParser(private val adIds: String) {
    class Entry(val type: String, val id: String) {
        /** The name the typed ad is registered under, the one the page's "type" gives. */
        val key: String
            get() = type
    }

    fun parse(): List<Entry> {
        // limit = 2 keeps any later colon inside the id, so "top:a:b" gives type "top" and id
        // "a:b". Both parts are trimmed, so " main : x " still parses, while an entry with no
        // colon, such as "main", is dropped.
        return adIds.split(',').mapNotNull { entry ->
            val parts = entry.split(':', limit = 2).map { it.trim() }
            if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty()) Entry(parts[0], parts[1]) else null
        }
    }
}
