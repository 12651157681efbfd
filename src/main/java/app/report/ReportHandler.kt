/*
 * Contract for an object that accepts one ReportEvent at a time through handleEvent.
 */
package app.report

import com.evdetia.eltedor.report.ReportEvent

interface ReportHandler {
    fun handleEvent(event: ReportEvent)
}
