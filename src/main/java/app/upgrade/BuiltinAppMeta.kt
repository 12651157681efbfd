/*
 * Holds a package's meta in two mutable fields whose empty defaults stand in for missing keys.
 */
package app.upgrade

import app.utils.zip.FileInfo

/**
 * The meta JSON of an H5 package: its version and the files it must hold.
 */
class BuiltinAppMeta {
    var version: String = ""
    var files: List<FileInfo> = emptyList()

    override fun toString(): String = "BuiltinAppMeta(version=$version, files=$files)"
}
