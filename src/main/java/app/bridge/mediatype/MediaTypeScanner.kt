package app.bridge.mediatype

import h.v

interface MediaTypeScanner {
    fun matches(content: String): Boolean

    fun mediaType(): v
}
