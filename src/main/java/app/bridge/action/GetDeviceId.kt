package app.bridge.action

import app.bridge.context.AdResult
import com.evdetia.eltedor.utils.DeviceUtils

class GetDeviceId : NamedAction("getDeviceId") {
    override fun execute(parameters: String): AdResult {
        // Passes DeviceUtils.deviceUniqueId through unchanged; parameters are ignored.
        return AdResult.success(DeviceUtils.deviceUniqueId)
    }
}
