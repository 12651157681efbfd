/*
 * A report filter that joins the name mapper to its filter chain and hands each accepted report
 * event to the reporter, returning what the reporter makes.
 */
package app.event.report

import app.report.filter.AbstractReportFilter
import app.report.filter.rule.EventNameMapper
import com.evdetia.eltedor.report.ReportEvent

/**
 * A translator rule: the events its name mapper (and any further filters) accept are reported
 * as its reporter makes them.
 */
abstract class ReportingEventBase(private val eventReporter: EventReporter) : AbstractReportFilter() {

    fun setEventNameMapper(eventNameMapper: EventNameMapper) {
        // The mapper is added as one more filter, so calling this twice keeps both.
        addFilter(eventNameMapper)
    }

    override fun transform(reportEvent: ReportEvent): ReportEvent {
        return eventReporter.report(reportEvent)
    }
}
