/*
 * A HashMap-backed SdkParams; a key stored with null still reads as defaultVal, and toString shows
 * only the keys.
 */
package app.sdk.center.params

class DefaultSdkParams : SdkParams {
    private val params = HashMap<String, Any?>()

    override fun setParam(key: String, value: Any?) {
        params[key] = value
    }

    override fun getParam(key: String, defaultVal: Any?): Any? = params[key] ?: defaultVal

    override fun toString() = params.keys.toString()
}
