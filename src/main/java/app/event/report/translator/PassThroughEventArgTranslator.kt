/*
 * Copies every entry into a new map keyed by the key's toString, so keys such as 1 and "1"
 * collapse into one entry.
 */
package app.event.report.translator

/**
 * Reports the args as they are.
 */
class PassThroughEventArgTranslator : EventArgTranslator {
    override fun translate(args: HashMap<*, *>): HashMap<String, Any?> =
        args.entries.associateTo(HashMap()) { it.key.toString() to it.value }
}
