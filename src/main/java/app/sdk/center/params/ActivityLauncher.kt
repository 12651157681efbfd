/*
 * Returns null, not an exception, when params is absent or its entry is not an Activity.
 */
package app.sdk.center.params

import android.app.Activity

/**
 * Gives the main activity that the centre's params carry under "Common.Activity".
 */
class ActivityLauncher(private val params: SdkParams?) {
    fun launch(): Activity? = params?.getParam("Common.Activity") as? Activity
}
