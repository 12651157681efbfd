/*
 * HashMap-backed settings filled by put(); a key put with null still reports hasValue true but
 * gives defaultVal.
 */
package app.bridge.config

class BridgeConfigImpl : BridgeConfig {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    override fun getValue(name: String, defaultVal: Any?): Any? = values[name] ?: defaultVal

    override fun hasValue(name: String): Boolean = values.containsKey(name)
}
