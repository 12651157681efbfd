/*
 * Base for bridge actions bound to one invoke name. The final handleRequest passes a matching
 * request's parameters to execute and answers other names with emptyResult().
 */
package app.bridge.action

import android.content.pm.PackageManager
import app.bridge.context.BridgeResult
import app.report.inspect.BridgeRequest

abstract class NamedAction(private val actionName: String) : AbstractCommand() {

    // Only handles requests whose invoke name matches this action's name.
    @Throws(PackageManager.NameNotFoundException::class)
    final override fun handleRequest(request: BridgeRequest): BridgeResult {
        if (request.invokeName == actionName) {
            return execute(request.parameters)
        }
        return emptyResult()
    }

    /**
     * Receives only the raw parameter string, which each subclass parses itself.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    abstract fun execute(parameters: String): BridgeResult

}
