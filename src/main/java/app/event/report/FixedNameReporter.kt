/*
 * Reports every event under the one name given at construction, ignoring the input's name.
 */
package app.event.report

import com.evdetia.eltedor.report.ReportEvent

/**
 * 固定事件名的事件上报者
 * */
class FixedNameReporter(private val newEventName: String) : BaseEventReporter() {
    /**
     * 得到的事件名必然是固定值 无需处理
     * */
    override fun resolveName(reportEvent: ReportEvent): String {
        return newEventName
    }
}
