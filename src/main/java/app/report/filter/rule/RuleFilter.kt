/*
 * An adapter whose accept only delegates to acceptsAny, so subclasses implement acceptsAny alone.
 */
package app.report.filter.rule

import com.evdetia.eltedor.report.ReportEvent

/**
 * A rule whose acceptance its subclass decides.
 */
abstract class RuleFilter : EventPredicate {
    abstract fun acceptsAny(reportEvent: ReportEvent): Boolean

    override fun accept(reportEvent: ReportEvent): Boolean = acceptsAny(reportEvent)
}
