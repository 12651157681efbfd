/*
 * Builds the launcher screen from the platform's attachment factory, then links the event bus, the
 * attachments and the WebView. Bus events reach handleEvent, which serves the bridge-install
 * request itself and then passes the event to each attachment in list order. Lifecycle callbacks
 * post matching bus events, and JavaScript and UI work from other threads is moved onto the UI
 * thread.
 */
package com.evdetia.eltedor.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import app.attachment.Attachment
import app.eltedor.ElteDorApp
import app.event.EventArgs
import app.event.EventBus
import app.event.EventHandler
import app.permission.PermissionRequestUtils
import app.report.ReportBuilder
import app.util.thread.UiThreadWork
import app.util.thread.UiThreadWorkHost
import com.evdetia.eltedor.R
import com.evdetia.eltedor.config.report.ReportEvents
import d.g.a.javascript.JavascriptCallback

/**
 * The launcher: a WebView with the game page, run by the platform's attachments. It hands them
 * every bus event and each back press, tells the bus its lifecycle ("Activity.*" {activity}), adds
 * the page bridge to the WebView when asked, and runs the bridge's scripts in the page.
 */
open class ElteDorActivity : FragmentActivity(), EventHandler, JavascriptCallback, UiThreadWorkHost {
    private val attachments = mutableListOf<Attachment>()

    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elte_dor)
        webView = requireViewById<WebView>(R.id.web_view)
        ReportBuilder.sendEvent(ReportEvents.ActivityExecuteMain)
        val progressBar = findViewById<ProgressBar>(R.id.bottom_progress_bar)
        val loadingFailContent = findViewById<LinearLayout>(R.id.loading_fail_content)
        // A null factory or list leaves no attachments, and null entries are dropped. Every
        // attachment is bound and listed before any is attached, so attach runs only after the
        // whole set is bound.
        ElteDorApp.instance.platformFactoryProvider.createAttachmentsFactory()?.createAll()?.filterNotNull()?.forEach {
            it.bind(this, webView, progressBar, loadingFailContent)
            attachments.add(it)
        }
        attachments.forEach { it.attach() }
    }

    override fun handleEvent(args: EventArgs) {
        // A missing bridge object returns at once, so the attachments never see that event.
        // Otherwise the bridge is added under the given name, and the reply is set to true before
        // the attachments get the event too.
        if (args.name == "AndroidNativeBridgeEvents.AddJavascriptInterface") {
            val bridge = args.get("bridge") ?: return
            webView.addJavascriptInterface(bridge, args.getString("name"))
            args.reply().set(true)
        }
        attachments.forEach { it.handleEvent(args) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequestUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun evaluateJavascript(javascriptContext: String) {
        // WebView must be called on its UI thread; this lets callers on any thread run script in
        // the page, and the script's result is ignored.
        runOnUiThread { webView.evaluateJavascript(javascriptContext, null) }
    }

    override fun postUiThreadWork(work: UiThreadWork) {
        runOnUiThread { work.run() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The bus hears every back press, even one an attachment consumes. none stops at the first
        // attachment that returns true, so later ones are not asked, and the default handling runs
        // only when no attachment consumed the press.
        postActivityEvent("Activity.GoBack")
        if (attachments.none { it.onBackPressed() }) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    /**
     * Start, restart and resume are posted after the superclass call; pause, stop and destroy are
     * posted before it.
     */
    private fun postActivityEvent(name: String) {
        EventBus.post(EventArgs(name, mapOf("activity" to this)))
    }

    override fun onStart() {
        super.onStart()
        postActivityEvent("Activity.Started")
    }

    override fun onRestart() {
        super.onRestart()
        postActivityEvent("Activity.Restarted")
    }

    override fun onResume() {
        super.onResume()
        postActivityEvent("Activity.Resumed")
    }

    override fun onPause() {
        postActivityEvent("Activity.Paused")
        super.onPause()
    }

    override fun onStop() {
        postActivityEvent("Activity.Stopped")
        super.onStop()
    }

    override fun onDestroy() {
        postActivityEvent("Activity.Destroy")
        // Unregistered after Destroy is posted, so the bus stops delivering to this activity once
        // it is destroyed.
        EventBus.unregister(this)
        super.onDestroy()
    }
}
