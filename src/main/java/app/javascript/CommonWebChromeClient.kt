/*
 * Forwards custom-view show and hide to the bus; the show event's args carry the view and the
 * callback a receiver can use to dismiss it.
 */
package app.javascript

import android.view.View
import android.webkit.WebChromeClient
import app.event.EventArgs
import app.event.EventBus

/**
 * Tells the bus when the page shows or hides a full-screen custom view.
 */
class CommonWebChromeClient : WebChromeClient() {
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        EventBus.post(EventArgs("WebChromeClientEvents.ShowCustomView", mapOf("view" to view, "callback" to callback)))
    }

    override fun onHideCustomView() {
        EventBus.post(EventArgs("WebChromeClientEvents.HideCustomView"))
    }
}
