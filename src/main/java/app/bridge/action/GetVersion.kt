package app.bridge.action

import app.bridge.context.AdResult
import app.eltedor.core.bridge.context.dispatch.VersionInfoHelper

class GetVersion : NamedAction("getVersion") {
    override fun execute(parameters: String): AdResult {
        // Reports VersionInfoHelper.version unchanged; parameters are ignored.
        return AdResult.success(VersionInfoHelper.version)
    }
}
