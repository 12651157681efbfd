package app.bridge.context

import android.content.pm.PackageManager
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.report.inspect.BridgeRequest

interface RequestClient {

    fun attach(bridge: Bridge, config: BridgeConfig): Boolean
    fun handleRequest(request: BridgeRequest): Boolean

    /**
     * The router catches this and turns it into an BridgeResult error.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildResponse(request: BridgeRequest): BridgeResult
    
}
