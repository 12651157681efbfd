package app.report.listener

import app.event.EventArgs

/**
 * Interface for listening to reportable events.
 */
interface ReportListener {
    /**
     * Called when an event occurs.
     * @param eventArgs The event data.
     */
    fun onEvent(eventArgs: EventArgs)
}
