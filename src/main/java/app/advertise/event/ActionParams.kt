/*
 * Holds a parsed fastjson object and reads entries from it, treating a missing object or key as an
 * empty string or null.
 */
package app.advertise.event

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * The parameters of an ad action: "type" picks a typed ad, "targetType" names the type to create,
 * and named objects ("options", "config") go on to the ad.
 */
class ActionParams(private var parameters: JSONObject? = null) {

    /** Text that is no JSON object leaves no parameters. */
    fun setParameters(text: String?) {
        // Null text, empty text and text that fails to parse all clear any earlier parameters to
        // null; the parse failure is swallowed.
        parameters = try {
            if (text.isNullOrEmpty()) null else JSON.parseObject(text)
        } catch (e: Exception) {
            null
        }
    }

    fun getType(): String = parameters?.getString("type") ?: ""

    fun getTargetType(): String = parameters?.getString("targetType") ?: ""

    /**
     * A value under the name that is not a JSON object, such as a string, gives null.
     */
    fun getJsonObject(name: String): JSONObject? = parameters?.get(name) as? JSONObject

    /**
     * With no parameters this gives an empty string, not "{}".
     */
    override fun toString(): String = parameters?.toJSONString() ?: ""
}
