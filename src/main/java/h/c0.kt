package h

import okhttp3.Response

/**
 * An HTTP response, over OkHttp's; `U()` is its status code.
 */
class c0(val response: Response) {
    fun U(): Int = response.code()
}
