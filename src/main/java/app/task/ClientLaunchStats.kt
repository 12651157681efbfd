/*
 * Keeps a launch counter in private SharedPreferences that start() opens, so start must run before
 * the counter means anything.
 */
package app.task

import android.content.Context
import android.content.SharedPreferences
import app.eltedor.ElteDorApp

/**
 * Counts the game's launches (the page counts them) in the app's preferences; a client whose
 * count is still 0 was newly installed.
 */
object ClientLaunchStats {
    private const val PREFS = "client_launch_stats"
    private const val KEY_LAUNCH_COUNT = "launch_count"

    private var prefs: SharedPreferences? = null

    val instance: ClientLaunchStats
        get() = this

    fun start() {
        prefs = ElteDorApp.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Before start, prefs is null, so this reports a new install; after one increase the count is
     * 1 and it returns false.
     */
    fun isInstallNew(): Boolean = (prefs?.getInt(KEY_LAUNCH_COUNT, 0) ?: 0) == 0

    fun increaseLaunchCount() {
        // Before start the increase is skipped without any error.
        val stats = prefs ?: return
        stats.edit().putInt(KEY_LAUNCH_COUNT, stats.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply()
    }
}
