package app.bridge.action

import android.os.Build
import app.bridge.context.AdResult

class GetDeviceName : NamedAction("getDeviceName") {
    override fun execute(parameters: String): AdResult {
        // Brand and model joined by one space, e.g. BRAND "acme" and MODEL "X1" give "acme X1".
        return AdResult.success("${Build.BRAND} ${Build.MODEL}")
    }
}
