/*
 * Pairs the result reason of a built-in package extraction with an optional untyped extra detail;
 * the reasons include Success as well as failure causes.
 */
package com.evdetia.eltedor.upgrade

class ExtractBuiltinPackageFailedArgs(val reason: FailedReason, val extra: Any?) {
    enum class FailedReason {
        Success,
        BadConfig,
        UnzipFailed,
        CheckReportFail,
        UpdateFailed,
        Exception,
    }

    companion object ExtractBuiltinPackageFailedArgsCompanion {
        fun create(reason: FailedReason, extra: Any? = null) =
            ExtractBuiltinPackageFailedArgs(reason, extra)
    }
}
