package app.event.report

/**
 * 固定上报事件名的语法糖
 * */
class FixedNameEvent(
    eventName: String,
    customName: String
) : ReportingEvent(eventName, FixedNameReporter(customName))
