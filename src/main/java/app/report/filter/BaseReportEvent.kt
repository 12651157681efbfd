/*
 * A renaming rule for ConfigTranslator: transform keeps the incoming event's source and argument
 * map and swaps only its name, so eventName login with customName app_login yields app_login.
 */
package app.report.filter

import com.evdetia.eltedor.report.ReportEvent

/**
 * Accepts the events named eventName and reports them as customName.
 */
open class BaseReportEvent(private val eventName: String, private val customName: String) : ReportFilter {
    override fun accept(reportEvent: ReportEvent): Boolean = reportEvent.name == eventName

    override fun transform(reportEvent: ReportEvent): ReportEvent? =
        ReportEvent(reportEvent.sourceFrom, customName, reportEvent.eventArgs)
}
