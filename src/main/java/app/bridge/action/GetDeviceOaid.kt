package app.bridge.action

import app.bridge.context.AdResult

class GetDeviceOaid : NamedAction("getDeviceOAID") {
    override fun execute(parameters: String): AdResult {
        // Every call yields a fail result, whatever the parameters.
        return AdResult.fail("not implemented")
    }
}
