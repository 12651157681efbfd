/*
 * Returns the JSONObject itself, not text, since fluentPut gives back the same object.
 */
package app.bridge.context

import com.alibaba.fastjson.JSONObject

/**
 * Wraps a message for the page as a JSON object {"message": ...}.
 */
object MessageEncoder {
    fun encode(message: String): Any = JSONObject().fluentPut("message", message)
}
