package app.report.filter

import app.report.filter.rule.EventPredicate
import app.report.filter.rule.FilterChain
import com.evdetia.eltedor.report.ReportEvent

/**
 * Base implementation for report filters.
 */
abstract class AbstractReportFilter : ReportFilter {
    private val filterChain = FilterChain()
    private var negated = false

    /**
     * Transforms the report event (default implementation returns the event unchanged).
     */
    override fun transform(reportEvent: ReportEvent): ReportEvent {
        // Returns the same instance and never null, although the interface allows null.
        return reportEvent
    }

    /**
     * Determines whether the report event should be accepted based on the filter chain.
     */
    override fun accept(reportEvent: ReportEvent): Boolean {
        val result = filterChain.accept(reportEvent)
        // Negation inverts the combined chain result, not each filter separately.
        return if (negated) !result else result
    }

    /**
     * Adds a filter to the filter chain.
     */
    fun addFilter(filter: EventPredicate) {
        filterChain.addFilter(filter)
    }

    /**
     * Negates the filter's acceptance logic.
     */
    fun negate() {
        // One-way switch: nothing clears it, and calling it again keeps the result inverted.
        negated = true
    }
}
