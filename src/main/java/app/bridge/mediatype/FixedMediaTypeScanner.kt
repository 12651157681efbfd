/*
 * Parses the type once at construction, so a malformed string throws there; matches accepts any
 * content.
 */
package app.bridge.mediatype

import okhttp3.MediaType

/** Matches any content as one media type. */
open class FixedMediaTypeScanner(mediaTypeString: String) : MediaTypeScanner {
    private val mediaType = MediaType.get(mediaTypeString)

    override fun matches(content: String): Boolean = true

    override fun mediaType(): MediaType = mediaType
}
