/*
 * Holds a workflow's host activity, its merged key-value configs and its type, and offers helpers
 * over them. setActivity must run before any helper that touches the activity, and typed config
 * reads fall back to a caller default.
 */
package d.g.a.workflow

import android.content.Context
import app.event.EventArgs
import app.event.EventBus
import com.evdetia.eltedor.activity.ElteDorActivity
import com.evdetia.eltedor.workflow.WorkflowType

abstract class BaseWorkflow : Workflow {

    /**
     * Reading it before setActivity throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ElteDorActivity

    private val configs = HashMap<String, Any>()

    private var workflowType: WorkflowType = WorkflowType.Unknown

    override fun setActivity(activity: ElteDorActivity) {
        this.activity = activity
    }

    protected fun getActivity(): ElteDorActivity {
        return activity
    }

    protected fun getContext(): Context {
        return activity
    }

    protected fun getString(resId: Int): String {
        return getActivity().resources.getString(resId)
    }

    fun getWorkflowType(): WorkflowType {
        return workflowType
    }

    protected fun runOnUiThread(runnable: Runnable) {
        activity.runOnUiThread(runnable)
    }

    /**
     * Merges rather than replaces, so a repeated key takes the newest value.
     */
    fun putConfigs(configs: HashMap<String, Any>) {
        this.configs.putAll(configs)
    }

    fun setWorkflowType(workflowType: WorkflowType) {
        this.workflowType = workflowType
    }

    /**
     * Stored values are never null, so null comes only from a missing key with a null default.
     */
    fun getRawConfig(key: String, default: Any?): Any? {
        return configs[key] ?: default
    }

    // Falls back to the default when the stored value is missing or of another type
    inline fun <reified Type> getConfigOrDefault(
        key: String, default: Type? = null
    ): Type? {
        val value = getRawConfig(key, default);
        return if (value is Type) value else default
    }

    /**
     * Posts the name and args as one EventArgs, with args empty by default.
     */
    protected fun dispatchEvent(
        eventName: String, args: HashMap<String, Any?> = hashMapOf()
    ) {
        EventBus.post(
            EventArgs(
                eventName, args
            )
        )
    }
}
