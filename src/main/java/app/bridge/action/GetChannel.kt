/*
 * Answers getChannel with the customChannel parameter value, and the string passed to execute is
 * not read.
 */
package app.bridge.action

import app.bridge.context.BridgeResult

class GetChannel : NamedAction("getChannel") {

    private fun readChannel(): String {
        return getParam("customChannel")
    }

    override fun execute(parameters: String): BridgeResult {
        return BridgeResult.success(readChannel())
    }
}
