/*
 * Answers getDeviceName with Build.BRAND and Build.MODEL joined by one space, as a success result.
 */
package app.bridge.action

import android.os.Build
import app.bridge.context.BridgeResult

class GetDeviceName : NamedAction("getDeviceName") {
    override fun execute(parameters: String): BridgeResult {
        return BridgeResult.success("${Build.BRAND} ${Build.MODEL}")
    }
}
