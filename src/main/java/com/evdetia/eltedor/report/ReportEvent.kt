/*
 * Pairs a report's name and raw argument map with whether it came from Android code or the page.
 */
package com.evdetia.eltedor.report

/**
 * One report: where it came from, its name and its arguments.
 */
open class ReportEvent(
    val sourceFrom: SourceFrom,
    val name: String,
    val eventArgs: HashMap<*, *>,
) {
    enum class SourceFrom {
        Android,
        Javascript,
    }

    /**
     * The cast checks only that eventArgs is a HashMap, not its key and value types, so it returns
     * eventArgs itself with the keys unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    val args: HashMap<String, Any?>?
        get() = eventArgs as? HashMap<String, Any?>

    override fun toString(): String = "ReportEvent(source=$sourceFrom, name=$name, args=$eventArgs)"
}
