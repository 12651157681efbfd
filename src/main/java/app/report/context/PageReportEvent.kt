/*
 * Holds a page-sent report's name and optional args; report() builds a ReportBuilder from them and
 * sends it marked as coming from Javascript, and null args add nothing.
 */
package app.report.context

import app.report.ReportBuilder
import com.evdetia.eltedor.report.ReportEvent

/**
 * A report the page sends: its name and args.
 */
class PageReportEvent {
    var name: String = ""
    var args: HashMap<String, Any?>? = null

    fun report() {
        val builder = ReportBuilder(name)
        args?.let { builder.addArgs(it) }
        builder.send(ReportEvent.SourceFrom.Javascript)
    }

    override fun toString() = "PageReportEvent(name=$name, args=$args)"
}
