/*
 * Handles increaseClientLaunchCount by bumping the launch count in ClientLaunchStats, then
 * reporting success with true.
 */
package app.bridge.action

import app.bridge.context.BridgeResult
import app.task.ClientLaunchStats

class IncreaseClientLaunchCount : NamedAction("increaseClientLaunchCount") {
    override fun execute(parameters: String): BridgeResult {
        ClientLaunchStats.increaseLaunchCount()
        return BridgeResult.success(true)
    }
}
