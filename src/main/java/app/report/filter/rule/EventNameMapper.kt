/*
 * Name-equality predicate; matching is an exact, case-sensitive String comparison.
 */
package app.report.filter.rule

import com.evdetia.eltedor.report.ReportEvent

/**
 * Accepts the events of one name.
 */
open class EventNameMapper(val eventName: String) : EventPredicate {
    override fun accept(reportEvent: ReportEvent): Boolean = reportEvent.name == eventName
}
