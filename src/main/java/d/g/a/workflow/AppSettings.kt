package d.g.a.workflow

import com.evdetia.eltedor.workflow.WorkflowType

/** How the launcher shows the game: the workflow type and its configs (for Url, the "url"). */
class AppSettings(val workflowType: WorkflowType, val configs: HashMap<String, Any>)
