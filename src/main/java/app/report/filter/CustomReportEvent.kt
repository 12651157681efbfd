package app.report.filter

import com.evdetia.eltedor.config.report.ReportEvents

/**
 * A report event with a custom name.
 */
class CustomReportEvent(event: ReportEvents, customName: String) : 
    BaseReportEvent(event.name, customName)
