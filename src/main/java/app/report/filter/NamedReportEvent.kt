/*
 * Builds a report event from an enum constant's name and a custom name.
 */
package app.report.filter

import com.evdetia.eltedor.config.report.ReportEvents

open class NamedReportEvent(reportEvent: ReportEvents, customEventName: String) : 
    BaseReportEvent(reportEvent.name, customEventName)
