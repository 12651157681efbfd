/*
 * Routes each event through an optional ConfigTranslator before the subclass reports it: with no
 * translator set the event goes out unchanged, and a null translation drops it without calling
 * doReportEvent.
 */
package app.report

import app.report.filter.ConfigTranslator
import com.evdetia.eltedor.report.ReportEvent

/**
 * A report handler that passes each event through its translator before reporting it.
 */
abstract class EventReporter : ReportHandler {
    private var translator: ConfigTranslator? = null

    fun setTranslator(translator: ConfigTranslator) {
        this.translator = translator
    }

    override fun handleEvent(event: ReportEvent) {
        val current = translator
        val translated = if (current == null) event else current.translate(event)
        translated?.let { doReportEvent(it) }
    }

    abstract fun doReportEvent(event: ReportEvent)
}
