/*
 * Answers the isInstallNew bridge call with success wrapping ClientLaunchStats.isInstallNew().
 */
package app.bridge.action

import app.bridge.context.BridgeResult
import app.task.ClientLaunchStats

class IsInstallNewAction : NamedAction("isInstallNew") {
    override fun execute(parameters: String): BridgeResult {
        return BridgeResult.success(ClientLaunchStats.isInstallNew())
    }
}
