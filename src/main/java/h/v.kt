package h

import okhttp3.MediaType

/**
 * A media type of an HTTP body, over OkHttp's; `v.e.c(text)` parses one.
 */
class v private constructor(val mediaType: MediaType) {
    override fun toString(): String = mediaType.toString()

    object e {
        fun c(text: String): v = v(MediaType.get(text))
    }
}
