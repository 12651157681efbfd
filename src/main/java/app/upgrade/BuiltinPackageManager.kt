/*
 * Unpacks an app bundle zip from the APK assets into a per-version directory and makes it the
 * active entry, but only when its version is newer than the installed one. tryExtractPackage is
 * the entry point: it parses the bundled meta JSON, asks AppInitializer whether the version is
 * newer, and then hands off to extractPackage. extractPackage resolves the target directory,
 * unzips into it while an UnzipReport collects results, verifies the listed files, and finally
 * updates the entry. Every failure path returns false, and several also report a reason to the
 * optional listener. onSuccess receives the version only when every step passes.
 */
package app.upgrade

import android.content.Context
import android.util.Log
import app.utils.zip.FileInfo
import com.alibaba.fastjson.JSON
import com.evdetia.eltedor.upgrade.ExtractBuiltinPackageFailedArgs
import com.evdetia.eltedor.upgrade.UpgradeManager
import com.evdetia.eltedor.utils.zip.UnzipReport
import com.oneline.xbid.R

class BuiltinPackageManager(private val context: Context) : UpgradeManager() {

    /**
     * Runs the steps in order and stops with false at the first failure. The surrounding try turns
     * any thrown exception into a FailedReason.Exception callback and false.
     */
    private fun extractPackage(
        listener: BuiltinPackageListener?,
        builtinAppMeta: BuiltinAppMeta
    ): Boolean {
        return try {
            val unzipReport = UnzipReport().apply {
                // Checking is enabled only when the meta lists at least one file.
                this.setCheckEnabled(builtinAppMeta.files.isNotEmpty())
                // These callbacks are how the listener learns which file failed and why, because
                // the false results from unzip and checkFiles below do not call the listener
                // themselves.
                this.setListener(object : UnzipReport.Listener {
                    override fun onCheckFailed(fileInfo: FileInfo, error: String) {
                        listener?.onFailed(
                            ExtractBuiltinPackageFailedArgs.create(
                                ExtractBuiltinPackageFailedArgs.FailedReason.CheckReportFail,
                                mapOf("error" to error, "name" to fileInfo.name)
                            )
                        )
                    }

                    override fun onUnzipFailed(fileInfo: FileInfo, error: String) {
                        listener?.onFailed(
                            ExtractBuiltinPackageFailedArgs.create(
                                ExtractBuiltinPackageFailedArgs.FailedReason.UnzipFailed,
                                mapOf("error" to error, "name" to fileInfo.name)
                            )
                        )
                    }
                })
            }

            // Null means no directory could be resolved for this version, so nothing is unzipped.
            val unzipDist = AppInitializer.getVersionDir(builtinAppMeta.version)
            if (unzipDist == null) {
                Log.e(
                    TAG,
                    "unzipPackage: resolve version dir fail! version=>[${builtinAppMeta.version}]"
                )
                listener?.onFailed(
                    ExtractBuiltinPackageFailedArgs.create(
                        ExtractBuiltinPackageFailedArgs.FailedReason.UnzipFailed, mapOf(
                            "type" to "dir resovle fail",
                            "version" to builtinAppMeta.version
                        )
                    )
                )
                return false
            }
            // The asset name comes from a string resource. A missing asset makes open throw, which
            // ends in the catch.
            val builtinPackageInputStream =
                context.assets.open(context.getString(R.string.app_bundle_zip_file_name))
            if (!unzip(builtinPackageInputStream, unzipDist, unzipReport)) {
                Log.e(
                    TAG,
                    "extractPackage: unzip package fail, no unzip report return! version=>[${builtinAppMeta.version}]"
                )
                return false
            }
            // Runs only after a successful unzip and compares the report against the meta's file
            // list.
            if (!unzipReport.checkFiles(builtinAppMeta.files)) {
                Log.e(
                    TAG,
                    "extractPackage: unzip package check unzip report fail! version=>[${builtinAppMeta.version}]"
                )
                return false
            }
            // The entry is switched only after the files pass checking, so a failed extraction
            // never reaches updateEntry.
            if (!AppInitializer.updateEntry(builtinAppMeta.version)) {
                Log.e(TAG, "extractPackage: update new package entry failed")
                listener?.onFailed(
                    ExtractBuiltinPackageFailedArgs.create(
                        ExtractBuiltinPackageFailedArgs.FailedReason.UpdateFailed
                    )
                )
                return false
            }
            Log.i(TAG, "extractPackage: package extract success")
            listener?.onSuccess(builtinAppMeta.version)
            return true
        } catch (e: Exception) {
            Log.e(TAG, "extractPackage: extract package error", e)
            listener?.onFailed(
                ExtractBuiltinPackageFailedArgs.create(
                    ExtractBuiltinPackageFailedArgs.FailedReason.Exception,
                    e
                )
            )
            false
        }
    }

    /**
     * Reads the whole meta asset into bytes, with use closing the stream, and parses it with
     * fastjson into BuiltinAppMeta. Any read or parse error yields null.
     */
    private fun readBuiltinPackageMeta(): BuiltinAppMeta? {
        return try {
            val appMetaInputStream =
                context.assets.open(context.getString(R.string.app_bundle_meta_file_name))
            JSON.parseObject(appMetaInputStream.use { it.readBytes() }, BuiltinAppMeta::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "readBuiltinPackageMeta: read error", e)
            null
        }
    }

    /**
     * With the default null listener, the outcome is only returned and logged.
     */
    fun tryExtractPackage(listener: BuiltinPackageListener? = null): Boolean {
        val builtinPackageMeta = readBuiltinPackageMeta()
        Log.i(TAG, "tryExtractPackage: builtin app meta => $builtinPackageMeta")
        if (builtinPackageMeta == null) {
            Log.e(TAG, "tryExtractPackage: Invalid builtin app meta!")
            listener?.onFailed(
                ExtractBuiltinPackageFailedArgs.create(
                    ExtractBuiltinPackageFailedArgs.FailedReason.BadConfig
                )
            )
            return false
        }
        // A builtin version that is equal or older is skipped without calling the listener, so the
        // caller sees only false.
        if (!AppInitializer.isNewerThanExisting(builtinPackageMeta.version)) {
            Log.i(TAG, "tryExtractPackage: builtin version is NOT newer than exist version!")
            return false
        }
        return extractPackage(listener, builtinPackageMeta)
    }

    companion object {
        private const val TAG = "BuiltinPackageManager"
    }
}
