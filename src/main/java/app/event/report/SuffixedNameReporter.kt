/*
 * Names each reported event by joining a fixed base to a suffix derived from its arguments.
 */
package app.event.report

import app.event.report.suffix.SuffixNameGenerator
import com.evdetia.eltedor.report.ReportEvent

class SuffixedNameReporter(
    private val eventNameBase: String,
    private val suffixNameGenerator: SuffixNameGenerator
) : BaseEventReporter() {
    override fun resolveName(reportEvent: ReportEvent): String {
        // The generator sees the original arguments, not the translated ones.
        val suffix = suffixNameGenerator.generate(reportEvent.eventArgs)
        // For base "click" and suffix "home", the result is "click_home".
        return "${eventNameBase}_$suffix"
    }
}
