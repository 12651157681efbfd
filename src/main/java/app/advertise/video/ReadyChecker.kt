/*
 * Reads the flag straight from the fastjson parameters; a null parameters object also counts as
 * true.
 */
package app.advertise.video

import com.alibaba.fastjson.JSONObject

/**
 * Whether a ready check may start a load of an ad that is not ready: the check's "autoLoad"
 * parameter, true when absent.
 */
class ReadyChecker(private val parameters: JSONObject?) {
    fun isReady(): Boolean = parameters?.getBoolean("autoLoad") ?: true
}
