/*
 * Routes readiness to onInitialize(), which therefore runs only after config validation, and sends
 * script text to the JsContext stored in configs.
 */
package app.bridge

import app.bridge.config.BridgeConfig
import app.bridge.config.ConfigReader
import d.g.a.javascript.JavascriptCallback

/**
 * A bridge that talks to the page by running script in it, through the page's JavaScript context
 * (the config's "CommonBridgeConfig.JsContext").
 */
abstract class JavascriptBridge : ConfigurableBridge() {
    override fun isReady(): Boolean = onInitialize()

    open fun onInitialize(): Boolean = true

    fun getConfig(): BridgeConfig = configs

    /** False when the config holds no JavaScript context. */
    fun evaluateScript(script: String): Boolean {
        val jsContext = ConfigReader(configs).getValueOrDefault<JavascriptCallback>("CommonBridgeConfig.JsContext", null)
            ?: return false
        // True only means the script was handed over; its outcome is not examined.
        jsContext.evaluateJavascript(script)
        return true
    }
}
