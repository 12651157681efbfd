/*
 * Hands only the enum constant's name to the EventNameMapper constructor.
 */
package app.report.filter.rule

import com.evdetia.eltedor.config.report.ReportEvents

class SingleReportEvent(reportEvent: ReportEvents) : EventNameMapper(reportEvent.name)
