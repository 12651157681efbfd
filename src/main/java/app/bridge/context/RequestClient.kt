package app.bridge.context

import android.content.pm.PackageManager
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.report.inspect.BridgeRequest2

interface RequestClient {

    fun attach(bridge: Bridge, config: BridgeConfig): Boolean
    fun handleRequest(request: BridgeRequest2): Boolean

    /**
     * The router catches this and turns it into an AdResult error.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildResponse(request: BridgeRequest2): AdResult
    
}
