/*
 * A yes-or-no test on a report event; FilterChain needs every one to pass.
 */
package app.report.filter.rule

import com.evdetia.eltedor.report.ReportEvent

interface EventPredicate {
    fun accept(reportEvent: ReportEvent): Boolean
}
