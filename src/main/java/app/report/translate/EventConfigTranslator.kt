/*
 * Turns a map of report events to event names into one CustomReportEvent filter per entry, in the
 * HashMap's unspecified iteration order.
 */
package app.report.translate

import com.evdetia.eltedor.config.report.ReportEvents
import app.report.filter.CustomReportEvent
import app.report.filter.ReportFilter

class EventConfigTranslator {
    
    fun convert(configs: HashMap<ReportEvents, String>): List<ReportFilter> {
        val eventFilters: ArrayList<ReportFilter> = ArrayList<ReportFilter>()
        for ((key, eventName) in configs) {
            eventFilters.add(CustomReportEvent(key, eventName))
        }

        return eventFilters
    }
    
}
