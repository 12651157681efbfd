/*
 * Drives a WebView setup as a fixed sequence of bus events, sending a report after each step, and
 * then either loads the subclass's url or signals a load failure. Settings go first, then the page
 * client, then the chrome client, then the script interface, whose bus reply becomes the reported
 * success flag. Every run ends with a finish report that carries the url, even when it is empty.
 */
package com.evdetia.eltedor.workflow

import app.event.EventArgs
import app.event.EventBus
import app.report.ReportBuilder
import com.evdetia.eltedor.config.report.ReportEvents
import d.g.a.workflow.BaseWorkflow

/**
 * Readies the WebView step by step through the bus (settings, clients, the script interface),
 * then has it load getUrl(); an empty url fails the load.
 */
abstract class WebViewWorkflow : BaseWorkflow() {
    abstract fun getUrl(): String

    override fun execute() {
        ReportBuilder.sendEvent(ReportEvents.WorkflowStart, hashMapOf("type" to getWorkflowType().name))
        dispatchEvent("WorkflowEvents.InitWebSettings")
        ReportBuilder.sendEvent(ReportEvents.WorkflowInitWebViewSetting)
        dispatchEvent("WorkflowEvents.InitWebViewClient")
        ReportBuilder.sendEvent(ReportEvents.WorkflowInitWebViewClient)
        dispatchEvent("WorkflowEvents.InitWebChromeClient")
        ReportBuilder.sendEvent(ReportEvents.WorkflowInitWebChromeClient)
        // Posted on the bus directly so that its reply can be read as a boolean for the report.
        val scriptInterface = EventBus.post(EventArgs("WorkflowEvents.InitScriptInterface"))
        ReportBuilder.sendEvent(
            ReportEvents.WorkflowInitScriptInterface,
            hashMapOf("success" to scriptInterface.reply().asBoolean())
        )
        // Read once, so the load choice and the finish report see the same value.
        val url = getUrl()
        if (url.isEmpty()) {
            dispatchEvent("WorkflowEvents.LoadUrlFail")
        } else {
            dispatchEvent("WorkflowEvents.StartAndLoadUrl", hashMapOf("url" to url))
        }
        ReportBuilder.sendEvent(ReportEvents.WorkflowFinish, hashMapOf("url" to url))
    }
}
