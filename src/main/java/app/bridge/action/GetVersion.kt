/*
 * Answers getVersion with the version held by VersionInfoHelper, wrapped unchanged in a success
 * result.
 */
package app.bridge.action

import app.bridge.context.BridgeResult
import app.eltedor.core.bridge.context.dispatch.VersionInfoHelper

class GetVersion : NamedAction("getVersion") {
    override fun execute(parameters: String): BridgeResult {
        return BridgeResult.success(VersionInfoHelper.version)
    }
}
