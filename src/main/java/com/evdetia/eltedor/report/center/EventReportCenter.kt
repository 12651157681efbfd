/*
 * Turns incoming EventArgs into ReportEvent objects and passes each one to every registered
 * ReportHandler. Handlers are not added to the list directly: addReporter posts an
 * "AppendReporter" event, and the listener that each instance installs during construction appends
 * the handler it receives. onEvent checks the source and the name, builds the event and then calls
 * the handlers in the order they were appended.
 */
package com.evdetia.eltedor.report.center

import android.util.Log
import app.event.EventArgs
import app.report.ReportHandler
import app.report.listener.ReportListener
import com.evdetia.eltedor.report.ReportEvent
import com.evdetia.eltedor.utils.EventUtils

open class EventReportCenter : ReportListener {

    companion object {
        const val TAG = "[EventReportCenter]"

        /**
         * The handler reaches the list only through the event bus, so it is added by the centers
         * whose listener receives this event.
         */
        fun addReporter(newReporter: ReportHandler) {
            EventUtils.postEvent(
                "ReportCenterEvents.AppendReporter",
                mapOf("reporter" to newReporter)
            )
        }
    }

    /**
     * Handlers are kept in the order they were appended, and duplicates are not filtered out, so a
     * handler added twice gets each event twice.
     */
    private val reporters: MutableList<ReportHandler> = mutableListOf()

    init {
        initEventListener()
    }

    override fun onEvent(eventArgs: EventArgs) {
        // If the source or name is missing, or building the event throws, the result is null and
        // no handler is called.
        this.createReportEvent(eventArgs)?.let {
            this.dispatchEvent(it)
        }
    }

    private fun createReportEvent(eventArgs: EventArgs): ReportEvent? {
        try {
            val eventSourceFrom = eventArgs.get("source") as? ReportEvent.SourceFrom
            if (null == eventSourceFrom) {
                Log.w(TAG, "createReportEvent: INVALID Report Event, No Source From!")
                return null
            }

            val eventName = eventArgs.getString("name")
            if (eventName.isEmpty()) {
                Log.w(TAG, "createReportEvent: INVALID Report Event, Empty Event Name")
                return null
            }

            // If args is missing or is not a HashMap, an empty map is used instead of failing.
            val eventFields = (eventArgs.get("args") as? HashMap<*, *>) ?: hashMapOf<Any, Any>()
            return ReportEvent(
                eventSourceFrom,
                eventName,
                eventFields
            )
        } catch (e: Exception) {
            Log.e(TAG, "createReportEvent: eventArgs=>[$eventArgs]", e)
        }

        return null
    }

    private fun dispatchEvent(event: ReportEvent) {
        // do report
        this.reporters.forEach {
            // Each handler is isolated, so an exception from one is logged and the remaining
            // handlers still receive the event.
            try {
                it.handleEvent(event)
            } catch (e: Exception) {
                Log.e(TAG, "reportEvent: report error! reporter=>[$it]", e)
            }
        }
    }

    private fun initEventListener() {
        // new reporter added.
        EventUtils.addEventListener("ReportCenterEvents.AppendReporter") { eventArgs ->
            try {
                val newReporter = eventArgs.get("reporter") as? ReportHandler
                // A null or non-ReportHandler value is rejected, and the list stays unchanged.
                if (null == newReporter) {
                    eventArgs.reply().set(false)
                    eventArgs.reply().set("invalid reporter received!")
                } else {
                    reporters.add(newReporter)
                    eventArgs.reply().set(true)
                }
            } catch (e: Exception) {
                Log.e(TAG, "initialize: append new reporter error! eventArgs=>[$eventArgs]", e)
            }
        }
    }
}
