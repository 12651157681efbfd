/*
 * Manages unpacked H5 versions under filesDir/h5/versions/<version>, plus an entry file at
 * filesDir/h5/entry naming the active version. initialize must run first: it sets rootDir and
 * currentVersion, and until then the other methods return null or false. A new package goes
 * through getVersionDir and then updateEntry, and readers use getEntryUrl; the methods that change
 * state are synchronized on the object.
 */
package app.upgrade

import android.content.Context
import android.util.Log
import java.io.File

/**
 * The installed H5 packages: each version unpacked in its own directory under the app's files,
 * and the entry file naming the version the page loads from.
 */
object AppInitializer {
    private const val TAG = "AppInitializer"
    private const val ROOT_DIR = "h5"
    private const val VERSIONS_DIR = "versions"
    private const val ENTRY_FILE = "entry"
    const val ENTRY_PAGE = "index.html"

    private var rootDir: File? = null
    private var currentVersion: String? = null

    /** Makes the package directories and reads the installed entry; safe to call again. */
    @Synchronized
    fun initialize(context: Context) {
        val root = File(context.filesDir, ROOT_DIR)
        File(root, VERSIONS_DIR).mkdirs()
        rootDir = root
        currentVersion = readEntry(root)
        Log.i(TAG, "initialize: root=>[$root] entry version=>[$currentVersion]")
    }

    private fun readEntry(root: File): String? {
        val entry = File(root, ENTRY_FILE)
        // The stored version is accepted only when its index.html exists, so a missing or stale
        // entry gives null.
        val version = if (entry.isFile) entry.readText().trim() else ""
        return version.takeIf { it.isNotEmpty() && File(versionPath(root, it), ENTRY_PAGE).isFile }
    }

    private fun versionPath(root: File, version: String) = File(File(root, VERSIONS_DIR), version)

    /**
     * Keeps the version a single directory name so it cannot point outside versions; values such
     * as "../x", "a/b" or "." are rejected.
     */
    private fun isValidVersion(version: String) =
        version.isNotBlank() && !version.contains('/') && !version.contains('\\') && version != "." && version != ".."

    fun getCurrentVersion(): String? = currentVersion

    /** True once initialize has prepared the package directories. */
    fun isReady(): Boolean = rootDir != null

    /** The directory for a version, made if missing; null before initialize or for a bad version. */
    @Synchronized
    fun getVersionDir(version: String): File? {
        val root = rootDir ?: return null
        if (!isValidVersion(version)) return null
        val dir = versionPath(root, version)
        // Returns an existing directory or one just created; a failed mkdirs gives null.
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }

    /** Makes an unpacked version the entry; false when its directory holds no entry page. */
    @Synchronized
    fun updateEntry(version: String): Boolean {
        val root = rootDir ?: return false
        if (!isValidVersion(version) || !File(versionPath(root, version), ENTRY_PAGE).isFile) {
            Log.e(TAG, "updateEntry: no entry page in version [$version]")
            return false
        }
        return try {
            // A temporary file is written and then renamed instead of writing entry in place, and
            // currentVersion changes only after the rename succeeds, so a failure leaves the old
            // version in use.
            val tmp = File(root, "$ENTRY_FILE.tmp")
            tmp.writeText(version)
            if (!tmp.renameTo(File(root, ENTRY_FILE))) return false
            currentVersion = version
            true
        } catch (e: Exception) {
            Log.e(TAG, "updateEntry: write entry error", e)
            false
        }
    }

    /** True when no package is installed yet, or the version is above the installed one. */
    fun isNewerThanExisting(version: String): Boolean {
        // With nothing installed, any valid version counts as newer; otherwise it must compare
        // above the current one.
        val current = currentVersion ?: return isValidVersion(version)
        return isValidVersion(version) && compareVersions(version, current) > 0
    }

    /** The installed entry page as a file URL, or null when no package is installed. */
    fun getEntryUrl(): String? {
        val root = rootDir ?: return null
        val version = currentVersion ?: return null
        val page = File(versionPath(root, version), ENTRY_PAGE)
        // The page is checked again here, so a page removed after initialize gives null.
        return if (page.isFile) "file://${page.absolutePath}" else null
    }

    /** Compares dotted versions part by part, numbers as numbers ("1.10" > "1.9"). */
    fun compareVersions(a: String, b: String): Int {
        // The characters '.', '-' and '_' all split, so "1.2-3" and "1.2.3" compare as equal.
        val left = a.trim().split('.', '-', '_')
        val right = b.trim().split('.', '-', '_')
        for (i in 0 until maxOf(left.size, right.size)) {
            // Missing parts count as "0", so "1.2" equals "1.2.0".
            val l = left.getOrElse(i) { "0" }
            val r = right.getOrElse(i) { "0" }
            val ln = l.toLongOrNull()
            val rn = r.toLongOrNull()
            // Non-numeric parts compare as text, so "beta" ranks above "alpha"; callers should
            // test only the sign, since String.compareTo can return values other than -1 and 1.
            val diff = if (ln != null && rn != null) ln.compareTo(rn) else l.compareTo(r)
            if (diff != 0) return diff
        }
        return 0
    }
}
