/*
 * Connects the page bridge to event reporting in both directions. A bridge call named "report" has
 * its JSON parameters parsed into a PageReportEvent, which then reports itself, and the caller
 * gets a success or an error result. An app event named "CashOut.CashOutSuccess" adds level and
 * amount arguments to the CashOutSuccess report. Any other call or event name goes to
 * BaseBridgeHandler.
 */
package app.report.context

import android.content.pm.PackageManager
import android.util.Log
import app.bridge.context.BridgeResult
import app.bridge.context.BaseBridgeHandler
import app.bridge.context.cashout.event.CashOutEventData
import app.event.EventArgs
import app.report.ReportBuilder
import app.report.inspect.BridgeRequest
import com.alibaba.fastjson.JSON
import com.evdetia.eltedor.config.report.ReportEvents

class ReportContextHandler : BaseBridgeHandler() {

    companion object {
        private const val TAG = "ReportContext"
    }

    private fun reportCashOut(eventArgs: EventArgs) {
        val eventData = CashOutEventData(eventArgs)
        ReportBuilder.addArg(
            ReportEvents.CashOutSuccess, mapOf<Any?, Any?>(
                "level" to eventData.level,
                "amount" to eventData.amount
            )
        )
    }

    private fun handleReport(request: BridgeRequest): BridgeResult {
        // Any exception thrown while parsing the parameters or while reporting becomes an error
        // result carrying its message, so it does not reach the bridge caller.
        try {
            val event = JSON.parseObject(request.parameters, PageReportEvent::class.java)
            Log.d(TAG, "onReportEvent: params=>${request.parameters} event=>$event")
            event.report()
            return BridgeResult.success(true)
        } catch (e: Exception) {
            return BridgeResult.error("report event error. msg=>${e.message}")
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun dispatchRequest(request: BridgeRequest): BridgeResult {
        return when (request.invokeName) {

            "report" -> {
                handleReport(request)
            }

            else -> super.dispatchRequest(request)
        }
    }

    override fun handleEvent(args: EventArgs) {
        when (args.eventName) {

            "CashOut.CashOutSuccess" -> {
                reportCashOut(args)
            }

            else -> super.handleEvent(args)
        }
    }
}
