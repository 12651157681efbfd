/*
 * Pairs an upgrade failure reason with an optional untyped extra detail. The companion offers
 * named helpers for three of the reasons.
 */
package com.evdetia.eltedor.upgrade

class UpgradeFailedArgs(val reason: FailedReason, val extra: Any?) {
    enum class FailedReason {
        Unknown,
        RequestLatestVersion,
        DownloadFailed,
        UnzipFailed,
        CheckReportFail,
        UpdateFailed,
    }

    companion object UpgradeFailedArgsCompanion {
        fun latestVersionRequest(extra: Any?) =
            create(FailedReason.RequestLatestVersion, extra)

        fun downloadFailed(extra: Any?) =
            create(FailedReason.DownloadFailed, extra)

        fun unzipFailed(extra: Any?) =
            create(FailedReason.UnzipFailed, extra)

        /**
         * Every named helper routes through here. Because extra defaults to null, create(reason)
         * alone is enough when there is no detail.
         */
        fun create(reason: FailedReason, extra: Any? = null) =
            UpgradeFailedArgs(reason, extra)
    }
}
