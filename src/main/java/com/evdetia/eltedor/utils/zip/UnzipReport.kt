/*
 * Collects each unzipped file's record by name while an unzip runs, then compares those records
 * with an expected list in checkFiles. Unzip failures reported through unzipFailed and the first
 * mismatch found both go to the one listener.
 */
package com.evdetia.eltedor.utils.zip

import app.utils.zip.FileInfo

/**
 * What an unzip wrote (name, size, MD5 of each file), and the check of it against the files a
 * package's meta lists. Failures go to the listener.
 */
class UnzipReport {

    interface Listener {
        fun onCheckFailed(fileInfo: FileInfo, error: String)

        fun onUnzipFailed(fileInfo: FileInfo, error: String)
    }

    /**
     * On by default, so an instance that is never switched off checks every listed file.
     */
    private var checkEnabled = true
    private var listener: Listener? = null
    /**
     * Keyed by the trimmed entry name. A repeated name replaces the earlier record but keeps its
     * first place in the order.
     */
    private val unzipped = LinkedHashMap<String, FileInfo>()

    fun setCheckEnabled(enabled: Boolean) {
        checkEnabled = enabled
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun addUnzipped(fileInfo: FileInfo) {
        unzipped[fileInfo.name] = fileInfo
    }

    fun getUnzipped(): Collection<FileInfo> = unzipped.values

    fun unzipFailed(fileInfo: FileInfo, error: String) {
        listener?.onUnzipFailed(fileInfo, error)
    }

    /** True when checks are off, or every listed file was unzipped with its size and MD5. */
    fun checkFiles(files: List<FileInfo>): Boolean {
        // Walks the expected list in order and stops at the first mismatch, so the listener hears
        // at most one check failure. Files that were unzipped but aren't listed are never checked,
        // and an empty list passes.
        if (!checkEnabled) return true
        for (expected in files) {
            val actual = unzipped[expected.name.trimStart('/')]
            val error = when {
                actual == null -> "missing"
                // Size is compared first and skipped when the expected size is below 0; expecting
                // 10 against 12 unzipped gives "size 12 != 10". The MD5 comparison ignores case,
                // so "AB" matches "ab".
                expected.size >= 0 && expected.size != actual.size ->
                    "size ${actual.size} != ${expected.size}"
                expected.md5.isNotEmpty() && !expected.md5.equals(actual.md5, true) ->
                    "md5 ${actual.md5} != ${expected.md5}"
                else -> null
            }
            if (error != null) {
                listener?.onCheckFailed(expected, error)
                return false
            }
        }
        return true
    }
}
