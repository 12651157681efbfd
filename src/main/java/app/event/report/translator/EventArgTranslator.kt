/*
 * The contract for mapping a report's raw args to string-keyed args.
 */
package app.event.report.translator

/**
 * Turns a report's args into the args reported.
 */
interface EventArgTranslator {
    fun translate(args: HashMap<*, *>): HashMap<String, Any?>
}
