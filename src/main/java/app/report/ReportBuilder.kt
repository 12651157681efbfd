/*
 * Collects a named report event's arguments in a map, then either wraps them in a ReportEvent or
 * posts them to EventBus. The companion helpers make a fresh builder on each call, copy in any
 * given args, then build or send. Events named by a ReportEvents constant are sent under that
 * constant's name.
 */
package app.report

import com.evdetia.eltedor.config.report.ReportEvents
import com.evdetia.eltedor.report.ReportEvent
import app.event.EventArgs
import app.event.EventBus

class ReportBuilder(private var eventName: String) {
    /**
     * Keys are unique. addArgs can store null values, but the instance addArg accepts only
     * non-null ones.
     */
    private val eventArgs = HashMap<String, Any?>()

    companion object {
        fun buildEvent(
            eventName: String,
            args: HashMap<String, Any?>? = null
        ): ReportEvent {
            val builder = ReportBuilder(eventName)

            if (args != null) {
                builder.addArgs(args)
            }

            return builder.build()
        }

        fun sendEvent(eventName: ReportEvents, args: HashMap<String, Any?>? = null) {
            sendEventByName(eventName.name, args)
        }

        /** Sends the event with the given args, whatever their map type. */
        fun addArg(eventName: ReportEvents, args: Map<*, *>?) {
            // Keys become strings via toString, so two keys with equal strings collapse and the
            // later one wins. A null map sends the event with no args.
            sendEvent(eventName, args?.entries?.associateTo(HashMap()) { it.key.toString() to it.value })
        }

        // Same as addArg, under another name.
        fun report(eventName: ReportEvents, args: Map<*, *>?) = addArg(eventName, args)

        fun sendEventByName(eventName: String, args: HashMap<String, Any?>? = null) {
            val builder = ReportBuilder(eventName)
            if (args != null) {
                builder.addArgs(args)
            }
            builder.send()
        }
    }

    fun build(sourceFrom: ReportEvent.SourceFrom = ReportEvent.SourceFrom.Android): ReportEvent {
        return ReportEvent(sourceFrom, eventName, eventArgs)
    }

    fun addArg(key: String, value: Any) {
        eventArgs[key] = value
    }

    fun addArgs(args: HashMap<String, Any?>) {
        // putAll overwrites existing keys, so args added later replace earlier values for the same
        // key.
        eventArgs.putAll(args)
    }

    // Posts the event on the bus as a "Common.Report" message
    fun send(sourceFrom: ReportEvent.SourceFrom = ReportEvent.SourceFrom.Android) {
        // The message holds the builder's own eventArgs map, so later changes to the builder show
        // up in it.
        EventBus.post(
            EventArgs(
                "Common.Report", mapOf(
                    "source" to sourceFrom,
                    "name" to eventName,
                    "args" to eventArgs
                )
            )
        )
    }
}
