package app.report.filter.rule

import com.evdetia.eltedor.report.ReportEvent

/**
 * Holds any number of filter rules that must all accept an event.
 */
class FilterChain : RuleFilter() {
    private val filters: MutableList<EventPredicate> = ArrayList()

    /**
     * Determines whether the event should be accepted: true only if every filter accepts it.
     */
    override fun acceptsAny(reportEvent: ReportEvent): Boolean {
        // Stops at the first filter that rejects; an empty chain accepts every event.
        return filters.all { it.accept(reportEvent) }
    }

    /**
     * Adds a new filter to the chain.
     */
    fun addFilter(newFilter: EventPredicate) {
        // Duplicates are kept, so the same predicate can run twice.
        filters.add(newFilter)
    }
}
