/*
 * Opens links that differ from the current page in a new WebView activity, but only after the
 * first page has finished loading. onEvent ignores every event except PageFinished. The first
 * PageFinished registers a single UrlLoading listener, and each UrlLoading event is then answered
 * with whether this class took over the load. Subclasses can override createIntent to open a
 * different activity.
 */
package com.evdetia.eltedor.activity.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.attachment.Attachment
import app.event.EventArgs
import com.evdetia.eltedor.activity.NewWebViewActivity
import com.evdetia.eltedor.utils.EventUtils

open class UrlLoadingAttachment : Attachment() {

    /**
     * Set true on the first PageFinished and never reset, so the UrlLoading listener is added at
     * most once per instance.
     */
    private var pageLoaded = false

    override fun onEvent(args: EventArgs) {
        if (args.name() != "WebViewClientEvents.PageFinished") {
            return
        }

        // 首次页面加载完毕后，才侦听并处理链接加载事件
        registerListenerOnce()
    }

    open fun createIntent(packageContext: Context): Intent {
        return Intent(packageContext, NewWebViewActivity::class.java)
    }

    private fun registerListenerOnce() {
        if (pageLoaded) {
            return
        }

        pageLoaded = true

        listenToUrlLoadingEvent()
    }

    private fun listenToUrlLoadingEvent() {
        EventUtils.addEventListener("WebViewClientEvents.UrlLoading") {
            val webView = it["view"] as? WebView
            // A missing or non-string url becomes empty, which shouldOverrideUrl answers with
            // false.
            val url = it["url"] as? String ?: ""
            val shouldOverrideLoading = shouldOverrideUrl(webView, url)

            // True tells the WebView not to load the url itself, because another activity was
            // asked to open it.
            it.result().set(shouldOverrideLoading)
        }
    }

    /**
     * 与当前页面不同的链接在新的 WebView 页面中打开。
     */
    private fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        // With no WebView or an empty url, false is returned and the WebView loads the link
        // normally.
        view ?: return false
        if (url.isEmpty()) return false

        // if the url is the same with current web page, ignore callback.
        if (Uri.parse(url) == Uri.parse(view.url)) return false

        // When activity is null nothing is started, yet the method still returns true below.
        activity?.let { activity ->
            val intent = createIntent(activity)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

        return true
    }
}
