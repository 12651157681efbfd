/*
 * Sets up a web view through workflow events. handleEvent sends each known event name to a step
 * that installs the view client, the chrome client, the web settings or the script bridge. Each
 * step needs both the activity and the web view, gets them through getWebViewHolder, and quietly
 * skips when either is missing. Only the script-interface step reports back, through the event's
 * callback.
 */
package app.attachment

import android.app.Activity
import android.util.Log
import android.webkit.WebView
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.bridge.config.BridgeConfigImpl
import app.event.EventArgs
import app.eltedor.ElteDorApp
import app.javascript.CommonWebChromeClient
import app.javascript.CommonWebViewClient
import app.javascript.WebSettingsConfigurator

open class WebViewAttachment : Attachment() {
    class WebViewHolder(val activity: Activity, val webView: WebView)

    /**
     * Event names not listed here are ignored.
     */
    override fun handleEvent(args: EventArgs) {
        when (args.name) {
            "WorkflowEvents.InitWebViewClient" -> initWebViewClient()
            "WorkflowEvents.InitWebChromeClient" -> initWebChromeClient()
            "WorkflowEvents.InitScriptInterface" -> initScriptInterface(args)
            "WorkflowEvents.InitWebSettings" -> initWebSettings()
        }
    }

    /**
     * Resolves false when no bridge could be created; otherwise it resolves with the bridge's own
     * initialize result.
     */
    private fun initScriptInterface(args: EventArgs) {
        var initialized = false
        val scriptInterface = createScriptInterface()
        if (scriptInterface != null) {
            initialized = scriptInterface.initialize()
        } else {
            Log.e("WebViewWorkflow", "initScriptInterface: init script interface failed!")
        }
        args.callback.resolve(initialized)
    }
    /**
     * Open so that subclasses can supply another bridge; returning null makes initScriptInterface
     * resolve false.
     */
    open fun createScriptInterface(): Bridge? {
        return ElteDorApp.instance.platformFactoryProvider.createBridge(createBridgeConfig())
    }

    private fun initWebSettings() {
        getWebViewHolder()?.apply {
            WebSettingsConfigurator.configure(webView.settings, activity)
        }
    }

    /**
     * The activity is stored under three keys: Activity, JsContext and UiThreadWorkHost.
     */
    private fun createBridgeConfig(): BridgeConfig {
        return BridgeConfigImpl().apply {
            // setup bridge configuration.
            put(
                "CommonBridgeConfig.Application",
                ElteDorApp.instance
            )
            put(
                "CommonBridgeConfig.Metadata",
                ElteDorApp.instance.metaData
            )
            put("CommonBridgeConfig.Activity", activity)
            // Stores null here when the activity or web view is missing.
            put("CommonBridgeConfig.WebView", getWebViewHolder()?.webView)
            put("CommonBridgeConfig.JsContext", activity)
            put("CommonBridgeConfig.SdkCenter", ElteDorApp.instance.sdkCenter)
            put("CommonBridgeConfig.UiThreadWorkHost", activity)
        }
    }

    private fun initWebChromeClient() {
        getWebViewHolder()?.webView
            ?.apply {
                webChromeClient = CommonWebChromeClient()
            }
    }

    private fun initWebViewClient() {
        getWebViewHolder()?.webView
            ?.apply {
                webViewClient = CommonWebViewClient()
            }
    }

    /**
     * Gives callers both objects non-null or neither, so the steps above need just one null check.
     */
    private fun getWebViewHolder(): WebViewHolder? {
        val activity = this.activity
        val webView = this.webView
        return if (activity != null && webView != null) {
            WebViewHolder(activity, webView)
        } else {
            null
        }
    }
}
