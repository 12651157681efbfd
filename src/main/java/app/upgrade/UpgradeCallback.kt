/*
 * Hears an upgrade's end. UpgradeManager calls it from its own upgrade thread, not the UI thread.
 */
package app.upgrade

import com.evdetia.eltedor.upgrade.UpgradeFailedArgs

interface UpgradeCallback {
    fun onUpgradeFailed(upgradeFailedArgs: UpgradeFailedArgs)

    fun onUpgradeSuccess(newPackageVersion: String)
}
