/*
 * Read-only wrapper over a BridgeConfig; getValue passes names through with the interface's null
 * default.
 */
package app.bridge.advertise.config

import app.bridge.config.BridgeConfig

/**
 * The settings an ad is prepared with: the bridge's values ("CommonBridgeConfig.Activity", ...).
 */
class AdvertiseConfig(private val bridgeConfig: BridgeConfig) {
    fun getValue(name: String): Any? = bridgeConfig.getValue(name)
}
