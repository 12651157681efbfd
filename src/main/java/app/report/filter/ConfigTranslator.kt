/*
 * Keeps an ordered rule list that may grow while events are being translated, because
 * CopyOnWriteArrayList lets translate iterate a snapshot while additions happen.
 */
package app.report.filter

import com.evdetia.eltedor.report.ReportEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Translates an event by the first rule that accepts it. With onlyMatched, an event that no rule
 * accepts is dropped; otherwise it passes unchanged.
 */
class ConfigTranslator(private val onlyMatched: Boolean) {
    private val translators = CopyOnWriteArrayList<ReportFilter>()

    fun addTranslators(filters: List<ReportFilter>) {
        translators.addAll(filters)
    }

    fun translate(event: ReportEvent): ReportEvent? {
        // Rules are tried in insertion order, so an earlier rule wins when two accept the same
        // event; a rule's transform may itself return null and drop the event.
        val rule = translators.firstOrNull { it.accept(event) }
            ?: return if (onlyMatched) null else event
        return rule.transform(event)
    }
}
