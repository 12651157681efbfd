/*
 * Turns a config map into BaseReportEvent rules in the map's iteration order: a key named LOGIN
 * with value login and prefix app yields a rule that renames LOGIN events to app_login.
 */
package app.report.translate

import app.report.filter.BaseReportEvent
import app.report.filter.ReportFilter
import com.evdetia.eltedor.config.report.ReportEvents

/**
 * One rule per entry, reporting the event as "<prefix>_<name>".
 */
class MappingTranslator(private val prefix: String) {
    fun convert(configs: Map<ReportEvents, String>): List<ReportFilter> =
        configs.map { (event, name) -> BaseReportEvent(event.name, "${prefix}_$name") }
}
