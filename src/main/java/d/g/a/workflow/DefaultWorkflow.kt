/*
 * Builds the web view's start URL. It first has BuiltinPackageManager try to extract the built-in
 * package, reporting success with the version or failure with the reason and extra. It then
 * returns the entry URL from AppInitializer, or "" when there is none.
 */
package d.g.a.workflow

import app.report.ReportBuilder
import app.upgrade.AppInitializer
import app.upgrade.BuiltinPackageListener
import app.upgrade.BuiltinPackageManager
import com.evdetia.eltedor.config.report.ReportEvents
import com.evdetia.eltedor.upgrade.ExtractBuiltinPackageFailedArgs
import com.evdetia.eltedor.workflow.WebViewWorkflow

/**
 * Resource mode: installs the built-in H5 package when it is newer than the installed one, then
 * loads the installed package's entry page ("" when none is installed, which fails the load).
 */
open class DefaultWorkflow : WebViewWorkflow() {
    override fun getUrl(): String {
        BuiltinPackageManager(getContext()).tryExtractPackage(object : BuiltinPackageListener {
            override fun onSuccess(version: String) {
                ReportBuilder.sendEvent(ReportEvents.BuiltinPackageExtractSuccess, hashMapOf("version" to version))
            }

            override fun onFailed(args: ExtractBuiltinPackageFailedArgs) {
                ReportBuilder.sendEvent(
                    ReportEvents.BuiltinPackageExtractFailed,
                    hashMapOf("reason" to args.reason, "extra" to (args.extra ?: ""))
                )
            }
        })
        // Read after the extraction attempt is started; a null entry URL becomes "".
        return AppInitializer.getEntryUrl() ?: ""
    }
}
