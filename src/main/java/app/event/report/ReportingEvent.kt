/*
 * Wires the original event name, through an EventNameMapper, to the reporter that builds the new
 * event.
 */
package app.event.report

import app.report.filter.rule.EventNameMapper

/**
 * 可上报的事件
 * */
open class ReportingEvent(
    originalEventName: String,
    newEventReporter: EventReporter
) : ReportingEventBase(newEventReporter) {
    init {
        setEventNameMapper(EventNameMapper(originalEventName))
    }
}
