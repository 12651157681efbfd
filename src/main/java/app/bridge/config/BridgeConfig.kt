/*
 * Callers may omit defaultVal, which is then null; implementations decide when it applies.
 */
package app.bridge.config

/** The bridge's runtime settings, by name. */
interface BridgeConfig {
    fun getValue(name: String, defaultVal: Any? = null): Any?

    fun hasValue(name: String): Boolean
}
