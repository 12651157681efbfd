/*
 * Fires at most one activation callback, chosen by reportDays.
 */
package app.report.schedule

/**
 * Tells its listener which activation report falls on the given day after install: the next day
 * (day 1) or the seventh day.
 */
class ReportScheduler(private val reportDays: Int) {
    interface Listener {
        fun reportNextDayActivate()
        fun reportWeeklyActivate()
    }

    fun schedule(listener: Listener) {
        // Only 1 and 7 trigger a callback; any other count, such as 3, calls neither method.
        when (reportDays) {
            NEXT_DAY -> listener.reportNextDayActivate()
            WEEKLY -> listener.reportWeeklyActivate()
        }
    }

    companion object {
        const val NEXT_DAY = 1
        const val WEEKLY = 7
    }
}
