/*
 * Runs one upgrade on a background thread as a fixed sequence: fetch and validate the latest meta,
 * stop if it isn't newer, download the zip into memory, empty the version directory, unzip while
 * recording each file's size and MD5, check the files against the meta's list, then switch the
 * entry. Each failing step calls onUpgradeFailed once and stops, so the entry moves only to a
 * version that unpacked and checked cleanly.
 */
package com.evdetia.eltedor.upgrade

import android.util.Log
import app.upgrade.AppInitializer
import app.upgrade.BuiltinAppMeta
import app.upgrade.UpgradeCallback
import app.utils.zip.FileInfo
import com.alibaba.fastjson.JSON
import com.evdetia.eltedor.utils.zip.UnzipReport
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * Upgrades the H5 package from the update server: `GET {host}/latest.json` gives the newest
 * package's meta (`version`, `files`, and `url`, the zip, relative to the host or absolute);
 * a newer one is downloaded, unpacked into its version directory, checked and made the entry.
 */
open class UpgradeManager {

    /**
     * Empty until setServerHost is called. In that case the first request goes to "/latest.json",
     * which has no protocol and fails as a malformed URL in the first step.
     */
    private var serverHost = ""

    /** An upgrade needs somewhere to install to: the package directories must be prepared. */
    fun needUpgrade(): Boolean {
        return AppInitializer.isReady()
    }

    fun setServerHost(host: String) {
        // Trailing slashes are stripped so paths join with exactly one: "h/" and "h" both give
        // "h/latest.json".
        serverHost = host.trimEnd('/')
    }

    /** Runs on its own thread; the callback hears the outcome unless no newer package exists. */
    fun startUpgrade(callback: UpgradeCallback) {
        // Returns at once. All network and file work, and the callback, happen on the new thread
        // named PackageUpgrade.
        Thread({ upgrade(callback) }, "PackageUpgrade").start()
    }

    private fun upgrade(callback: UpgradeCallback) {
        val latest: LatestPackage
        try {
            // Bad JSON, a null parse result, a non-200 status, or a missing version or url each
            // end as one latestVersionRequest failure carrying the exception text.
            latest = JSON.parseObject(httpGet(URL("$serverHost/$LATEST_PATH")), LatestPackage::class.java)
                ?: throw IllegalStateException("empty latest version")
            require(latest.version.isNotEmpty() && latest.url.isNotEmpty()) { "bad latest version" }
        } catch (e: Exception) {
            Log.e(TAG, "upgrade: request latest version fail", e)
            callback.onUpgradeFailed(UpgradeFailedArgs.latestVersionRequest(e.toString()))
            return
        }
        // Checked before downloading, so an install that is up to date costs only the small meta
        // request.
        if (!AppInitializer.isNewerThanExisting(latest.version)) {
            Log.i(TAG, "upgrade: [${latest.version}] is not newer than the installed package")
            return
        }
        val packageBytes = try {
            // The url is resolved against the host: a relative "pkg/1.zip" lands under it, and an
            // absolute url is used as is. The whole zip is held in memory.
            httpGet(URL(URL("$serverHost/"), latest.url))
        } catch (e: Exception) {
            Log.e(TAG, "upgrade: download fail", e)
            callback.onUpgradeFailed(UpgradeFailedArgs.downloadFailed(e.toString()))
            return
        }
        // Left-overs of an earlier failed attempt at this version must not pass its checks.
        val versionDir = AppInitializer.getVersionDir(latest.version)
            ?.takeIf { it.deleteRecursively() && it.mkdirs() }
        // Set by the report's listener, which runs synchronously inside unzip and checkFiles on
        // this thread. The specific failure is therefore known when each step returns, and the
        // generic reasons are used only when it stayed null.
        var failure: UpgradeFailedArgs? = null
        val report = UnzipReport().apply {
            // An empty file list turns checks off, so checkFiles then passes whatever was
            // unzipped.
            setCheckEnabled(latest.files.isNotEmpty())
            setListener(object : UnzipReport.Listener {
                override fun onCheckFailed(fileInfo: FileInfo, error: String) {
                    failure = UpgradeFailedArgs.create(
                        UpgradeFailedArgs.FailedReason.CheckReportFail,
                        mapOf("name" to fileInfo.name, "error" to error)
                    )
                }

                override fun onUnzipFailed(fileInfo: FileInfo, error: String) {
                    failure = UpgradeFailedArgs.unzipFailed(mapOf("name" to fileInfo.name, "error" to error))
                }
            })
        }
        // A null versionDir, whether none was given or it could not be emptied and recreated, is
        // reported as an unzip failure of this version.
        if (versionDir == null || !unzip(packageBytes.inputStream(), versionDir, report)) {
            callback.onUpgradeFailed(failure ?: UpgradeFailedArgs.unzipFailed(latest.version))
            return
        }
        if (!report.checkFiles(latest.files)) {
            callback.onUpgradeFailed(failure ?: UpgradeFailedArgs.create(UpgradeFailedArgs.FailedReason.CheckReportFail))
            return
        }
        if (!AppInitializer.updateEntry(latest.version)) {
            callback.onUpgradeFailed(UpgradeFailedArgs.create(UpgradeFailedArgs.FailedReason.UpdateFailed, latest.version))
            return
        }
        Log.i(TAG, "upgrade: package [${latest.version}] installed")
        callback.onUpgradeSuccess(latest.version)
    }

    /**
     * Only status 200 counts; any other status throws with the code and url. The connection is
     * disconnected on every path, and the connect and the read may each wait up to 15 seconds.
     */
    private fun httpGet(url: URL): ByteArray {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("http $code from $url")
            }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Unpacks a zip into dest, noting each file (size, MD5) in the report; closes the stream.
     * False, with the report's listener told, when an entry fails or the zip holds no file.
     */
    open fun unzip(inputStream: InputStream, dest: File, unzipReport: UnzipReport): Boolean {
        val root = dest.canonicalFile
        // Names the entry in progress, so an exception or an empty-zip failure reports where it
        // stopped; before any entry it is a blank FileInfo.
        var current = FileInfo()
        try {
            ZipInputStream(inputStream.buffered()).use { zip ->
                var count = 0
                while (true) {
                    val entry = zip.nextEntry ?: break
                    // A leading slash is dropped, so "/a/b" unpacks to dest/a/b and matches meta
                    // names, which checkFiles trims the same way.
                    current = FileInfo().apply { name = entry.name.trimStart('/') }
                    val target = File(root, current.name).canonicalFile
                    // Canonical paths resolve ".." and links, and the appended separator keeps a
                    // sibling like "dest2" from passing as inside "dest". An entry such as "../x"
                    // fails here, and so does one that resolves to dest itself.
                    if (!target.path.startsWith(root.path + File.separator)) {
                        unzipReport.unzipFailed(current, "entry outside the package")
                        // This return inside use leaves unzip and still closes the stream.
                        return false
                    }
                    // Directory entries make folders but aren't counted or recorded, so a zip that
                    // holds only folders fails as empty.
                    if (entry.isDirectory) {
                        target.mkdirs()
                        continue
                    }
                    target.parentFile?.mkdirs()
                    val digest = MessageDigest.getInstance("MD5")
                    var size = 0L
                    target.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = zip.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            digest.update(buffer, 0, read)
                            size += read
                        }
                    }
                    current.size = size
                    // Each byte becomes two lowercase hex digits, with negative bytes read as
                    // unsigned (-1 gives "ff"), for a 32-character string.
                    current.md5 = digest.digest().joinToString("") { "%02x".format(it) }
                    unzipReport.addUnzipped(current)
                    count++
                }
                if (count == 0) {
                    unzipReport.unzipFailed(current, "no file in package")
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            Log.e(TAG, "unzip: error at [${current.name}]", e)
            unzipReport.unzipFailed(current, e.toString())
            return false
        }
    }

    /** The update server's answer: a package meta plus where its zip is. */
    class LatestPackage {
        var version: String = ""
        var url: String = ""
        var files: List<FileInfo> = emptyList()
    }

    companion object {
        private const val TAG = "UpgradeManager"
        private const val LATEST_PATH = "latest.json"
        private const val TIMEOUT_MS = 15_000
    }
}
