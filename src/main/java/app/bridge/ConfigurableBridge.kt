/*
 * Bridge base whose initialize() runs two overridable checks in turn; both default to true, so
 * initialization succeeds unless a subclass rejects its configs or is not ready.
 */
package app.bridge

import app.bridge.config.BridgeConfig

/**
 * configs must be assigned before initialize(), or reading the lateinit property throws.
 */
abstract class ConfigurableBridge : Bridge {
    lateinit var configs: BridgeConfig

    override fun initialize(): Boolean {
        // isReady() is checked only after the configs pass validation.
        if (!validateConfigs(configs)) {
            return false
        }
        return isReady()
    }

    open fun validateConfigs(configs: BridgeConfig): Boolean {
        return true
    }

    open fun isReady(): Boolean {
        return true
    }
}
