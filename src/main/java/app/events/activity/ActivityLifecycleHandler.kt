/*
 * Forwards named activity lifecycle events to the MoPub SDK for a stored Activity. setActivity
 * must run first. handle then matches the event name and calls the matching MoPub lifecycle
 * method, and it does nothing while no activity is set.
 */
package app.events.activity

import android.app.Activity
import app.event.EventArgs
import com.mopub.common.MoPub

class ActivityLifecycleHandler {

    /**
     * Null until setActivity runs; each notify method skips its MoPub call while it is null.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Returns true for any of the seven recognised names even when no activity is set and nothing
     * was forwarded; any other name returns false without side effects.
     */
    fun handle(args: EventArgs): Boolean {
        val name = args.name
        when (name) {
            "Activity.GoBack" -> {
                notifyBackPressed()
            }
            "Activity.Paused" -> {
                notifyPaused()
            }
            "Activity.Resumed" -> {
                notifyResumed()
            }
            "Activity.Restarted" -> {
                notifyRestarted()
            }
            "Activity.Destroy" -> {
                notifyDestroyed()
            }
            "Activity.Started" -> {
                notifyStarted()
            }
            "Activity.Stopped" -> {
                notifyStopped()
            }
            else -> return false
        }
        return true
    }

    private fun notifyStopped() {
        activity?.let {
            MoPub.onStop(it)
        }
    }

    private fun notifyStarted() {
        activity?.let {
            MoPub.onStart(it)
        }
    }

    private fun notifyResumed() {
        activity?.let {
            MoPub.onResume(it)
        }
    }

    private fun notifyRestarted() {
        activity?.let {
            MoPub.onRestart(it)
        }
    }

    private fun notifyPaused() {
        activity?.let {
            MoPub.onPause(it)
        }
    }

    private fun notifyBackPressed() {
        activity?.let {
            MoPub.onBackPressed(it)
        }
    }

    private fun notifyDestroyed() {
        activity?.let {
            MoPub.onDestroy(it)
        }
    }
}
