package app.bridge.action

import app.bridge.context.AdResult
import app.task.ClientLaunchStats

class IncreaseClientLaunchCount : NamedAction("increaseClientLaunchCount") {
    override fun execute(parameters: String): AdResult {
        // Not idempotent: every call, including a repeated request, runs increaseLaunchCount
        // again.
        ClientLaunchStats.increaseLaunchCount()
        return AdResult.success(true)
    }
}
