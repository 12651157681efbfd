/*
 * Reads the context from the params' "Common.Context" entry and keeps a private preferences file
 * holding the first-seen time and the last day handed out. getReportDays stores the install time
 * on its first run, counts calendar days up to now, and returns the count only when it exceeds the
 * stored one.
 */
package app.events.install

import android.content.Context
import app.sdk.center.params.SdkParams
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Keeps the install day in the app's preferences and counts the calendar days since it. A day is
 * handed out for reporting once: asked again on the same day, it gives 0.
 */
class InstallDaysTracker(params: SdkParams?, private val now: Long = System.currentTimeMillis()) {
    private val context = params?.getParam("Common.Context") as? Context

    fun getReportDays(): Int {
        // Without a context nothing is stored and 0 is returned.
        val prefs = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return 0
        if (!prefs.contains(KEY_INSTALL_TIME)) {
            // The first call stores now, so the install day itself counts 0 and is never reported.
            prefs.edit().putLong(KEY_INSTALL_TIME, now).apply()
        }
        val days = daysBetween(prefs.getLong(KEY_INSTALL_TIME, now), now)
        // With last day 3, day 3 returns 0 and day 4 returns 4 and stores it; a clock set back
        // also gives 0.
        if (days <= prefs.getInt(KEY_LAST_DAY, 0)) {
            return 0
        }
        prefs.edit().putInt(KEY_LAST_DAY, days).apply()
        return days
    }

    companion object {
        private const val PREFS = "install_days"
        private const val KEY_INSTALL_TIME = "install_time"
        private const val KEY_LAST_DAY = "last_report_day"

        /** Calendar days from the day of `from` to the day of `to`. */
        fun daysBetween(from: Long, to: Long): Int {
            // Adding 12 hours before truncating absorbs a 23- or 25-hour daylight-saving day:
            // midnights 47 hours apart still count as 2 days.
            return TimeUnit.MILLISECONDS.toDays(startOfDay(to) - startOfDay(from) + TimeUnit.HOURS.toMillis(12)).toInt()
        }

        private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
