/*
 * Shows the "url" extra in a JavaScript-enabled WebView that fills the screen; without the extra
 * the page stays blank.
 */
package com.evdetia.eltedor.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity

/**
 * Shows a link the game page opened (the extra "url") in a WebView of its own.
 */
class NewWebViewActivity : FragmentActivity() {
    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
