/*
 * Serves both sides of the package check: the entries listed in the meta JSON and the entries the
 * unzip wrote, compared in UnzipReport.checkFiles.
 */
package app.utils.zip

/**
 * One file of an H5 package: its path inside the package, and the size and MD5 (hex) it must
 * have. A size below 0 or an empty MD5 is not checked.
 */
class FileInfo {
    var name: String = ""
    var size: Long = -1
    var md5: String = ""

    override fun toString(): String = "FileInfo(name=$name, size=$size, md5=$md5)"
}
