/*
 * Locks the activity to portrait and switches its window to immersive full-screen when the
 * attachment is attached. attach calls adjustOrientation, which first fetches a ScreenContext
 * holding both the activity and its window, then changes them. Without both, nothing is changed.
 */
package app.attachment

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

class AdjustScreenAttachment : Attachment() {

    class ScreenContext(val window: Window, val activity: Activity)

    /**
     * Returns a context only when both the activity and its window are present. Otherwise it logs
     * a warning and returns null, so the caller skips every screen change.
     */
    private fun getScreenContext(): ScreenContext? {
        val activity = activity
        if (activity == null) {
            Log.w(tag, "getScreenContext: invalid activity instance!")
            return null
        }

        val window = window
        if (window == null) {
            Log.w(tag, "getScreenContext: invalid window instance!")
            return null
        }

        return ScreenContext(window, activity)
    }

    /**
     * make the activity to use portrait orientation and enable immersive-mode.
     */
    private fun adjustOrientation() {
        getScreenContext()?.apply {
            activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

            val decorView = window.decorView
            // Cutout mode exists only from Android P; on older versions the window keeps its
            // default cutout handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val windowLayoutParam = window.attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                // Reassigning attributes makes the window apply the changed params; editing the
                // returned object alone does not notify the window.
                window.attributes = windowLayoutParam
            }

            // enable immersive mode.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }

    /**
     * Returns true even when no screen context was available and nothing was changed.
     */
    override fun attach(): Boolean {
        adjustOrientation()
        return true
    }

    companion object {
        private val tag = AdjustScreenAttachment::class.java.simpleName
    }
}
