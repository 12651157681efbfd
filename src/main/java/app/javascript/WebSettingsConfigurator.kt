/*
 * Sets fixed WebView options on each call, so reapplying to the same settings changes nothing.
 */
package app.javascript

import android.app.Activity
import android.webkit.WebSettings

/** The settings the game page needs: scripts, storage, local files and autoplaying media. */
object WebSettingsConfigurator {
    fun configure(settings: WebSettings, activity: Activity) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
        // With overview mode, the page is laid out at its declared viewport width and zoomed out
        // to fit the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // LOAD_DEFAULT uses cached content by the usual HTTP cache rules.
        settings.cacheMode = WebSettings.LOAD_DEFAULT
    }
}
