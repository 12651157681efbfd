/*
 * Hears how extracting the built-in package ended: the installed version, or the failure's
 * arguments.
 */
package app.upgrade

import com.evdetia.eltedor.upgrade.ExtractBuiltinPackageFailedArgs

interface BuiltinPackageListener {
    fun onSuccess(version: String)

    fun onFailed(args: ExtractBuiltinPackageFailedArgs)
}
