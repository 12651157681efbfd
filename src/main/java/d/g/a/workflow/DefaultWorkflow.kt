package d.g.a.workflow

import app.upgrade.AppInitializer
import com.evdetia.eltedor.workflow.WebViewWorkflow

/**
 * Resource mode: loads the entry page of the installed H5 package ("" when none is installed,
 * which fails the load).
 */
open class DefaultWorkflow : WebViewWorkflow() {
    override fun getUrl(): String = AppInitializer.getEntryUrl() ?: ""
}
