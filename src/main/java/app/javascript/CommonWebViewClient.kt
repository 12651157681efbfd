/*
 * Posts page events to the bus, each with the view and url in its args. Every post runs
 * synchronously on the thread that calls the client, so slow receivers delay the WebView's
 * callback.
 */
package app.javascript

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.event.EventArgs
import app.event.EventBus

/**
 * Tells the bus what the page does: "WebViewClientEvents.PageStarted", "PageFinished",
 * "ReceivedError" (main frame only) and "UrlLoading", whose reply decides whether the WebView
 * leaves the url to the program.
 */
class CommonWebViewClient : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        EventBus.post(EventArgs("WebViewClientEvents.PageStarted", mapOf("view" to view, "url" to url)))
    }

    override fun onPageFinished(view: WebView, url: String?) {
        EventBus.post(EventArgs("WebViewClientEvents.PageFinished", mapOf("view" to view, "url" to url)))
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources such as images are dropped; only the page itself reports an
        // error.
        if (!request.isForMainFrame) return
        EventBus.post(
            EventArgs(
                "WebViewClientEvents.ReceivedError",
                mapOf("view" to view, "url" to request.url.toString(), "code" to error.errorCode, "message" to error.description?.toString())
            )
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val event = EventBus.post(EventArgs("WebViewClientEvents.UrlLoading", mapOf("view" to view, "url" to request.url.toString())))
        // A reply of Boolean true makes the WebView skip the url; no reply, false or any other
        // value lets it load.
        return event.reply().asBoolean()
    }
}
