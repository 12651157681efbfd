/*
 * Decides whether content fits and which OkHttp media type it is sent as.
 */
package app.bridge.mediatype

import okhttp3.MediaType

interface MediaTypeScanner {
    fun matches(content: String): Boolean

    fun mediaType(): MediaType
}
