package app.bridge.action

import app.bridge.context.AdResult
import app.task.ClientLaunchStats

/**
 * Answers the "isInstallNew" bridge call; any parameters are ignored.
 */
class IsInstallNewAction : NamedAction("isInstallNew") {
    override fun execute(parameters: String): AdResult {
        return AdResult.success(ClientLaunchStats.isInstallNew())
    }
}
