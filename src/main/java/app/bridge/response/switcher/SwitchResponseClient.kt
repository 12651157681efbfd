/*
 * Answers the isSwitchOn invoke with a result built by the subclass and hands every other invoke
 * name to the parent's createResponse.
 */
package app.bridge.response.switcher

import android.content.pm.PackageManager
import app.bridge.context.BridgeResult
import app.bridge.context.BaseBridgeHandler
import app.report.inspect.BridgeRequest

abstract class SwitchResponseClient : BaseBridgeHandler() {

    /**
     * Declares that NameNotFoundException may propagate, so Java callers see it.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun createResponse(request: BridgeRequest): BridgeResult {
        when (request.invokeName) {
            "isSwitchOn" -> return createSwitchResponse()
            else -> return super.createResponse(request)
        }
    }

    abstract fun createSwitchResponse(): BridgeResult

}
