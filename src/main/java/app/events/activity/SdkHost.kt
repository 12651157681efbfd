package app.events.activity

import app.event.EventArgs2
import app.sdk.center.params.ActivityLauncher
import app.sdk.center.params.SdkParams
import app.sdk.scene.InitResult
import app.sdk.scene.SdkPlugin

/**
 * The MoPub plug-in: it starts with the main activity and hands the activity's lifecycle to MoPub.
 */
class SdkHost : SdkPlugin("MoPub") {
    private val lifecycleHandler = ActivityLifecycleHandler()

    override fun onInitAtScene(configs: SdkParams?): InitResult? {
        val activity = ActivityLauncher(configs).launch() ?: return InitResult.fail("no activity")
        lifecycleHandler.setActivity(activity)
        return InitResult.success()
    }

    override fun handleEvent(args: EventArgs2) {
        if (!lifecycleHandler.handle(args)) {
            super.handleEvent(args)
        }
    }
}
