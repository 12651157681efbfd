package app.bridge.mediatype

import h.v

/** Matches any content as one media type. */
open class FixedMediaTypeScanner(mediaTypeString: String) : MediaTypeScanner {
    private val mediaType = v.e.c(mediaTypeString)

    override fun matches(content: String): Boolean = true

    override fun mediaType(): v = mediaType
}
