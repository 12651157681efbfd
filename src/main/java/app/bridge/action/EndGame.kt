/*
 * Handles the endGame bridge action by posting the ApplicationEvents.ExitApp event, then reporting
 * success with true.
 */
package app.bridge.action

import app.bridge.context.BridgeResult
import com.evdetia.eltedor.utils.EventUtils

class EndGame : NamedAction("endGame") {

    override fun execute(parameters: String): BridgeResult {
        EventUtils.postEvent("ApplicationEvents.ExitApp")
        return BridgeResult.success(true)
    }
}
