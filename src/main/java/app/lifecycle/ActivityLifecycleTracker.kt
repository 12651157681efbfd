/*
 * Keeps a count of started and not yet stopped activities: a move from 0 to 1 is a foreground,
 * from 1 to 0 a background. The foreground count only grows, so the first foreground posts count 1
 * and the third posts 3.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.event.EventArgs
import app.event.EventBus

/**
 * Counts the started activities and tells the bus when the application comes to the foreground
 * ("ApplicationEvents.Foreground" {count}: the how-many-th time) or goes to the background.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var foregroundCount = 0

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old value: the first start, at 0, counts a foreground; a second
        // activity starting on top, at 1, posts nothing.
        if (started++ == 0) {
            foregroundCount++
            EventBus.post(EventArgs("ApplicationEvents.Foreground", mapOf("count" to foregroundCount, "activity" to activity)))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps a stop without a matching start from driving the count below zero.
        if (started > 0 && --started == 0) {
            EventBus.post(EventArgs("ApplicationEvents.Background", mapOf("activity" to activity)))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
