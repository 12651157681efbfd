package app.report.filter

import com.evdetia.eltedor.report.ReportEvent

/**
 * Interface for transforming report events.
 */
interface ReportTransformer {
    /**
     * Transforms a report event, potentially returning a modified version or null.
     */
    fun transform(reportEvent: ReportEvent): ReportEvent?
}
