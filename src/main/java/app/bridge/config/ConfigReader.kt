package app.bridge.config

open class ConfigReader(private val config: BridgeConfig) {
    fun getValue(name: String, defaultValue: Any?): Any? = config.getValue(name, defaultValue)

    // Returns the stored value cast to T, or the default when it is missing or null
    inline fun <reified T> getValueOrDefault(name: String, defaultValue: T?): T? {
        if (hasValue(name)) {
            val value = getValue(name, defaultValue)
            if (value != null) {
                // T is reified, so a stored value of another type throws ClassCastException here,
                // not at the call site.
                return value as T
            }
        }
        return defaultValue
    }

    fun hasValue(name: String): Boolean = config.hasValue(name)
}
