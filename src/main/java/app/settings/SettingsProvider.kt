/*
 * Builds a fresh AppSettings from ElteDorApp's meta-data on each call; the shared instance holds
 * no state.
 */
package app.settings

import app.eltedor.ElteDorApp
import com.evdetia.eltedor.workflow.WorkflowType
import d.g.a.workflow.AppSettings

/**
 * Reads the launcher's settings from the application's meta-data: "workflow.type" (a WorkflowType
 * name, Resource by default) and, for Url, "workflow.url".
 */
class SettingsProvider {
    fun getSettings(): AppSettings {
        val metaData = ElteDorApp.instance.metaData
        val typeName = metaData?.getString("workflow.type") ?: WorkflowType.Resource.name
        // An unrecognised name such as Web becomes WorkflowType.Unknown, while absent meta-data or
        // an absent key gives Resource.
        val type = WorkflowType.values().firstOrNull { it.name == typeName } ?: WorkflowType.Unknown
        val configs = HashMap<String, Any>()
        // The url is copied whenever it is present, whatever the type.
        metaData?.getString("workflow.url")?.let { configs["url"] = it }
        return AppSettings(type, configs)
    }

    companion object {
        val instance = SettingsProvider()
    }
}
