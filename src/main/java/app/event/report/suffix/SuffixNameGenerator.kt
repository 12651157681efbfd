/*
 * A single-method interface, so a lambda can build the suffix from the args.
 */
package app.event.report.suffix

/**
 * Makes the suffix of a reported name from the report's args.
 */
fun interface SuffixNameGenerator {
    fun generate(args: HashMap<*, *>): String
}
