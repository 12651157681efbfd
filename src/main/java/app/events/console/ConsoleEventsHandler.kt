/*
 * Declares an SDK module named ConsoleEvents whose initialization always reports success and whose
 * event handling only defers to the base module.
 */
package app.events.console

import app.event.EventArgs
import app.sdk.center.params.SdkParams
import app.sdk.scene.InitResult
import app.sdk.scene.SdkModule

class ConsoleEventsHandler : SdkModule("ConsoleEvents") {

    override fun initialize(configs: SdkParams?): InitResult? {
        return InitResult.create(true)
    }

    override fun handleEvent(args: EventArgs) {
        super.handleEvent(args)
    }

    companion object ConsoleCompanion {
        private const val TAG = "ConsoleEventsSdk"
    }
}
