/*
 * Declares how a handler attaches to a Bridge with its config, registers RequestClient instances
 * under JavascriptContexts names, and handles or answers each BridgeRequest.
 */
package app.bridge.context

import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.report.inspect.BridgeRequest
import com.evdetia.eltedor.bridge.context.JavascriptContexts

interface ContextHandler {

    fun attach(bridge: Bridge, config: BridgeConfig): Boolean
    fun handleRequest(request: BridgeRequest): Boolean
    fun registerContext(contextName: JavascriptContexts, context: RequestClient)
    fun buildResponse(request: BridgeRequest): BridgeResult

}
