/*
 * Initializes the shared SDK center for an activity run and reports the outcome. attach calls
 * initSdk, which puts the activity into the SDK parameters before initializing, then sends the
 * result as an event and returns it.
 */
package app.attachment

import android.util.Log
import app.eltedor.ElteDorApp
import app.report.ReportBuilder
import com.evdetia.eltedor.config.report.ReportEvents
import com.evdetia.eltedor.sdk.InitializeScene

class ActivityInitSdkAttachment : Attachment() {
    private fun initSdk(): Boolean {
        return try {
            val sdkCenter = ElteDorApp.instance.sdkCenter
            // When getParams returns null, no parameters are set, but initialize still runs.
            sdkCenter.getParams()?.apply {
                setParam("Common.Activity", activity)
                setParam("Common.UiWorker", activity)
            }
            sdkCenter.initialize(InitializeScene.ActivityRun)
        } catch (ex: Exception) {
            Log.e(tag, "initSdkCenter: exception=>${ex.message}", ex)
            false
        }
    }

    override fun attach(): Boolean {
        val successful = initSdk()
        ReportBuilder.sendEvent(ReportEvents.ActivityInitSdkCenter, hashMapOf("success" to successful))
        return successful
    }

    companion object {
        private val tag: String = ActivityInitSdkAttachment::class.java.simpleName
    }
}
