/*
 * Runs the workflow configured in the app-wide settings once this attachment is attached to an
 * activity. executeWorkflow creates the workflow from the settings, registers the activity on the
 * event bus, gives the workflow the activity and executes it. A missing workflow or any exception
 * is logged and sent as a report event instead of being thrown.
 */
package app.attachment

import android.app.Activity
import android.util.Log
import app.event.EventBus
import app.eltedor.ElteDorApp
import app.report.ReportBuilder
import com.evdetia.eltedor.activity.ElteDorActivity
import com.evdetia.eltedor.config.report.ReportEvents

class WorkflowAttachment : Attachment() {

    // region internal

    override fun attach(): Boolean {
        // With no activity nothing runs, yet attach still returns true, and it also returns true
        // when the workflow fails.
        val activity = getActivity()
        if (activity != null) {
            executeWorkflow(activity)
        }
        return true
    }

    private fun executeWorkflow(activity: Activity) {
        val app = ElteDorApp.instance
        val settings = app.settings
        Log.i(TAG, "executeWorkflow: begin, workflowType=>[${settings.workflowType}]")
        try {
            val workflow = app.createWorkflow(settings)
            if (workflow == null) {
                // A null workflow is reported with the configured type, and the method returns
                // before the activity is registered.
                ReportBuilder.sendEvent(
                    ReportEvents.ActivityNoWorkflow,
                    hashMapOf("type" to settings.workflowType)
                )
                Log.e(
                    TAG, "executeWorkflow: invalid work flow instance! type=[${settings.workflowType}]"
                )
                return
            }

            Log.i(TAG, "executeWorkflow: prepare to execute")
            // A non-ElteDorActivity fails this cast. The ClassCastException is caught and
            // reported below.
            EventBus.register(activity as ElteDorActivity)
            // Registration happens before the workflow receives the activity or runs.
            workflow.setActivity(activity)
            workflow.execute()
        } catch (e: Exception) {
            ReportBuilder.sendEvent(
                ReportEvents.ActivityWorkflowException,
                hashMapOf("message" to (e.message ?: e.localizedMessage))
            )
            Log.e(TAG, "executeWorkflow: execute work flow error! type=[${settings.workflowType}]", e)
        }
    }

    // endregion internal

    companion object {
        private val TAG: String = WorkflowAttachment::class.java.simpleName
    }
}
