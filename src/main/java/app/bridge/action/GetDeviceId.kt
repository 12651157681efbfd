/*
 * Answers getDeviceId by returning DeviceUtils.deviceUniqueId unchanged as a success result.
 */
package app.bridge.action

import app.bridge.context.BridgeResult
import com.evdetia.eltedor.utils.DeviceUtils

class GetDeviceId : NamedAction("getDeviceId") {
    override fun execute(parameters: String): BridgeResult {
        return BridgeResult.success(DeviceUtils.deviceUniqueId)
    }
}
