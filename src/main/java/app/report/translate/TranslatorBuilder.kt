/*
 * Concatenates rule lists so that ConfigTranslator checks rules from earlier lists first.
 */
package app.report.translate

import app.report.filter.ReportFilter

class TranslatorBuilder {
    /** All the rules of the lists, in order. */
    fun build(translators: List<List<ReportFilter>>): List<ReportFilter> = translators.flatten()
}
