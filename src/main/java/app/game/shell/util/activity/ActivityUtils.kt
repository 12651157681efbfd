/*
 * Checks whether an activity is in front by asking ActivityManager for the single most recent
 * task.
 */
package app.game.shell.util.activity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

object ActivityUtils {
    /** Whether the activity is the top one of the app's running task. */
    @Suppress("DEPRECATION")
    fun isTopActivity(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // A missing service, an empty task list or a null topActivity all give false.
        return manager.getRunningTasks(1).firstOrNull()?.topActivity == activity.componentName
    }
}
