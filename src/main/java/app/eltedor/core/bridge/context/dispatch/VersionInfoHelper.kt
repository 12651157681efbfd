/*
 * Looked up on every read; any lookup failure or a null versionName gives "".
 */
package app.eltedor.core.bridge.context.dispatch

import app.eltedor.ElteDorApp

/** The application's version name. */
object VersionInfoHelper {
    val version: String
        get() = try {
            val app = ElteDorApp.instance
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
}
