package app.report.filter

import com.evdetia.eltedor.report.ReportEvent

/**
 * Interface for filtering report events.
 */
interface ReportFilter : ReportTransformer {
    /**
     * Determines whether a report event should be accepted.
     */
    fun accept(reportEvent: ReportEvent): Boolean
}
