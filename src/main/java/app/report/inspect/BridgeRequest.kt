/*
 * Turns one JSON request string from the page into a BridgeRequest using fastjson.
 */
package app.report.inspect

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * One request from the page: its id, the target context, the invoke name and the parameters as
 * text (an object or array given by the page becomes its JSON text).
 */
class BridgeRequest(
    val requestId: String,
    val target: String,
    val invokeName: String,
    val parameters: String,
) {
    override fun toString(): String =
        "BridgeRequest(requestId=$requestId, target=$target, invokeName=$invokeName, parameters=$parameters)"

    companion object {
        fun parse(request: String): BridgeRequest {
            // A parse that gives no object throws IllegalArgumentException; a missing requestId,
            // target or invokeName becomes an empty string rather than null.
            val json: JSONObject = JSON.parseObject(request)
                ?: throw IllegalArgumentException("empty request")
            // Read raw so a string passes through unchanged while an object or array is serialised
            // again, so {"a":1} becomes the text {"a":1}; an absent value becomes an empty string.
            val parameters = json["parameters"]
            return BridgeRequest(
                json.getString("requestId") ?: "",
                json.getString("target") ?: "",
                json.getString("invokeName") ?: "",
                when (parameters) {
                    null -> ""
                    is String -> parameters
                    else -> JSON.toJSONString(parameters)
                },
            )
        }
    }
}
