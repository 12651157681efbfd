package app.sdk.center.params

/**
 * Key-value contract whose instance is passed to every registered SDK's initialize.
 */
interface SdkParams {
    fun setParam(key: String, value: Any?)

    fun getParam(key: String, defaultVal: Any? = null): Any?
}
