/*
 * Answers getDeviceOAID with a failed result carrying the fixed message "not implemented".
 */
package app.bridge.action

import app.bridge.context.BridgeResult

class GetDeviceOaid : NamedAction("getDeviceOAID") {
    override fun execute(parameters: String): BridgeResult {
        return BridgeResult.fail("not implemented")
    }
}
