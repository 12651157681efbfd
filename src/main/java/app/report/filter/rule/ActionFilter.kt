/*
 * A predicate over one event argument: a missing or null value is replaced by defaultValue before
 * the ValueFilter judges it, so defaultValue decides every event that lacks the field.
 */
package app.report.filter.rule

import app.event.filter.ValueFilter
import com.evdetia.eltedor.report.ReportEvent

/**
 * Accepts an event when its argument `field` (or defaultValue, when absent) passes the filter.
 */
open class ActionFilter(
    private val field: String,
    private val defaultValue: Any,
    private val filter: ValueFilter,
) : EventPredicate {
    override fun accept(reportEvent: ReportEvent): Boolean =
        filter.accept(reportEvent.eventArgs[field] ?: defaultValue)
}
