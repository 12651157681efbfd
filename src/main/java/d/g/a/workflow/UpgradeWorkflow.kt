/*
 * Runs the default workflow steps and then starts a package upgrade, but only when the upgrade
 * manager reports one is needed and a server host can be resolved from app metadata.
 * UpgradeListener receives the result and sends a success or failure report event. An exception
 * from either step is logged and not rethrown. An exception from the default steps also skips the
 * upgrade.
 */
package d.g.a.workflow

import android.util.Log
import app.eltedor.ElteDorApp
import app.eltedor.config.server.ServerUrlProvider
import app.report.ReportBuilder
import app.upgrade.UpgradeCallback
import com.evdetia.eltedor.config.report.ReportEvents
import com.evdetia.eltedor.upgrade.UpgradeFailedArgs
import com.evdetia.eltedor.upgrade.UpgradeManager

open class UpgradeWorkflow : DefaultWorkflow() {
    companion object {
        private const val TAG = "UpZipPackWorkflow"
    }

    class UpgradeListener : UpgradeCallback {


        override fun onUpgradeFailed(upgradeFailedArgs: UpgradeFailedArgs) {
            // A null extra is sent as an empty string, so the report map holds no null value.
            ReportBuilder.sendEvent(
                ReportEvents.PackageUpgradeFailed,
                hashMapOf(
                    "reason" to upgradeFailedArgs.reason,
                    "extra" to (upgradeFailedArgs.extra ?: "")
                )
            )
        }

        override fun onUpgradeSuccess(newPackageVersion: String) {
            ReportBuilder.sendEvent(
                ReportEvents.PackageUpgradeSuccess,
                hashMapOf(
                    "version" to newPackageVersion
                )
            )
        }
    }

    /**
     * Any lookup failure is logged and turned into an empty string, which startUpgrade treats as
     * having no host.
     */
    private fun getUpgradeServerHost(): String {
        return try {
            ServerUrlProvider(ElteDorApp.instance.metaData).getUpgradeHost()
        } catch (e: Exception) {
            Log.e(TAG, "getUpgradeServerHost: ", e)
            ""
        }
    }

    private fun startUpgrade() {
        Log.i(TAG, "startUpgrade: begin")

        val upgradeManager = UpgradeManager()

        // This check comes before the host lookup, so the metadata is read only when an upgrade is
        // due.
        if (!upgradeManager.needUpgrade()) {
            Log.i(TAG, "startUpgrade: upgrade no need!")
            return
        }

        val upgradeServerHost = getUpgradeServerHost()
        if (upgradeServerHost.isEmpty()) {
            Log.w(
                TAG,
                "startUpgrade: !!!!!!!!!!!!!!!!! Upgrade Url is EMPTY !!!!!!!!!!!!!!!!!"
            )
            return
        }

        upgradeManager.setServerHost(upgradeServerHost)

        upgradeManager.startUpgrade(UpgradeListener())
        Log.i(TAG, "startUpgrade: end")
    }

    open override fun execute() {
        try {
            super.execute()
            startUpgrade()
        } catch (e: Exception) {
            Log.e(TAG, "execute: ", e)
        }
    }
}
