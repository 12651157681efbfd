/*
 * Contract for turning an incoming report event into a new one.
 */
package app.event.report

import com.evdetia.eltedor.report.ReportEvent

interface EventReporter {
    /**
     * 用于创建新的上报事件
     * 输入事件经过规则处理得到新的上报事件
     * */
    fun report(reportEvent: ReportEvent): ReportEvent
}
