package app.bridge.requests

import app.report.inspect.BridgeRequest
import com.evdetia.eltedor.utils.DeviceUtils

class GetDeviceImei : AbstractCommandRequest("getDeviceIMEI") {

    override fun handle(request: BridgeRequest): Boolean {
        // Sends nothing when no responder has been set yet.
        tryFallback(request, DeviceUtils.imei)
        // The request counts as handled whatever the responder reports.
        return true
    }
}
