/*
 * Moves a page between three view states (loading, web content and load failure) in response to
 * named events passed to handleEvent. The page's views are a web view, a bottom progress bar and a
 * failure panel. Every view change first resolves all three views through getWebPageContext. If
 * any view is missing, or the event carries a different web view, the update is skipped.
 * hasPageLoadError is the shared state: showLoading clears it, a received error or a URL load
 * failure sets it, and updateVisibility reads it when the page finishes to show either the failure
 * panel or the web view.
 */
package app.attachment

import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.event.EventArgs
import app.report.ReportBuilder
import com.evdetia.eltedor.config.report.ReportEvents

class WebViewPageAttachment : Attachment() {

    private var hasPageLoadError = false

    /**
     * Returns null unless all three views resolve. With no args the view match is skipped, so
     * calls from attach and onLoadUrlFail always act on this attachment's own views.
     */
    private fun getWebPageContext(args: EventArgs? = null): PageViews? {
        val webView = getWebView()
        if (webView == null) {
            Log.w(TAG, "getWebPageContext: invalid web view instance")
            return null
        }

        // Ignore events that belong to a different web view
        if (args != null) {
            val event = args.get("view") as? WebView
            // A missing or non-WebView "view" entry passes this check, and only a different
            // WebView instance rejects the event.
            if (event != null && event != webView) {
                return null
            }
        }

        val progressBar = getProgressBar()
        if (progressBar == null) {
            Log.w(TAG, "getWebPageContext: invalid progress bar instance")
            return null
        }

        val loadingFailContent = getLoadingFailContent()
        if (loadingFailContent == null) {
            Log.w(TAG, "getWebPageContext: invalid loading fail content instance")
            return null
        }

        return PageViews(webView, progressBar, loadingFailContent)
    }

    override fun handleEvent(args: EventArgs) {
        // Event names not listed here are ignored.
        when (args.getName()) {
            "WorkflowEvents.StartAndLoadUrl" -> onStartAndLoadUrl(args)
            "WebViewClientEvents.ReceivedError" -> onReceivedError(args)
            "WebViewClientEvents.PageFinished" -> onPageLoadFinished(args)
            "WorkflowEvents.LoadUrlFail" -> onLoadUrlFail()
            "WebViewClientEvents.PageStarted" -> onPageStarted(args)
        }
    }

    /**
     * Starts in the loading state.
     */
    override fun attach(): Boolean {
        showLoading()
        return true
    }

    private fun onLoadUrlFail() {
        // The flag is set without checking the views, so it is recorded even when updateVisibility
        // then finds a view missing and changes nothing.
        hasPageLoadError = true
        updateVisibility()
    }

    private fun onPageLoadFinished(args: EventArgs) {
        Log.i(TAG, "onPageLoadFinished: begin")

        updateVisibility(args)
    }

    private fun onReceivedError(args: EventArgs) {
        // Only the flag changes here, and the views switch later on PageFinished, which reads it.
        if (getWebPageContext(args) != null) {
            hasPageLoadError = true
        }
    }

    private fun onPageStarted(args: EventArgs) {
        showLoading(args)
    }

    private fun onStartAndLoadUrl(args: EventArgs) {
        val url = args.getString("url")
        // An empty url returns before any view changes, so the page keeps whatever state it had.
        if (url.isEmpty()) {
            Log.e(TAG, "onStartAndLoadUrl: empty url! args=[$args]")
            return
        }

        Log.i(TAG, "onStartAndLoadUrl: start and load url=[$url]")

        val ctx = getWebPageContext(args)
        if (ctx != null) {
            // The web view is shown right away, and a later PageStarted event for this view
            // switches the page back to the loading state.
            ctx.bottomProgressBar.visibility = View.GONE
            ctx.webView.visibility = View.VISIBLE
            ctx.webView.loadUrl(url)
        }
    }

    private fun showLoading(args: EventArgs? = null) {
        val ctx = getWebPageContext(args)
        if (ctx != null) {
            // The flag is cleared only when the views resolve. For one load, PageStarted clears
            // it, ReceivedError sets it and PageFinished reads it, so an earlier failure does not
            // carry over.
            hasPageLoadError = false
            ctx.bottomProgressBar.visibility = View.VISIBLE
            ctx.loadingFailContent.visibility = View.GONE
            ctx.webView.visibility = View.GONE
        }
    }

    private fun updateVisibility(args: EventArgs? = null) {
        val ctx = getWebPageContext(args)
        if (ctx != null) {
            ctx.bottomProgressBar.visibility = View.GONE
            // 是如果有错误,显示错误内容
            ctx.loadingFailContent.visibility =
                if (hasPageLoadError) View.VISIBLE else View.GONE
            // With an error during the load, the failure panel becomes visible and the web view is
            // hidden. Without one, the reverse happens.
            ctx.webView.visibility =
                if (hasPageLoadError) View.GONE else View.VISIBLE

            // This is sent for both a successful and a failed load, but only when the views
            // resolve.
            ReportBuilder.sendEvent(ReportEvents.ActivityPageLoadFinish)
        }
    }

    // region internal

    class PageViews(
        val webView: WebView,
        val bottomProgressBar: ProgressBar,
        val loadingFailContent: LinearLayout,
    )

    companion object {
        private val TAG: String = WebViewPageAttachment::class.java.simpleName
    }

    // endregion
}
