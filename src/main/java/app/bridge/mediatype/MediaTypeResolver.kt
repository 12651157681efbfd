/*
 * Picks a MediaType for content by trying scanners in order, and the first match wins. JSON is
 * tried first and needs a leading { or [. Otherwise text/plain applies, and defaultMediaType
 * covers content that no scanner accepts.
 */
package app.bridge.mediatype

import okhttp3.MediaType

class MediaTypeResolver {

    companion object {
        private val mediaTypeScanners = listOf<MediaTypeScanner>(
            // json
            ContainsMediaTypeScanner("application/json;charset=utf-8", listOf("{", "[")),
            // default
            FixedMediaTypeScanner("text/plain;charset=utf-8")
        )
        private val defaultMediaType: MediaType = MediaType.get("text/plain;charset=utf-8")
    }

    fun resolve(content: String): MediaType {
        for (scanner in mediaTypeScanners) {
            if (scanner.matches(content)) {
                return scanner.mediaType()
            }
        }
        return defaultMediaType
    }

}
