/*
 * A private preferences file opened by isAvailable(); the other calls throw IllegalStateException
 * until then.
 */
package app.bridge.localstorage

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

/**
 * The page's storage in the app's preferences: save and delete answer true, load the value or
 * null.
 */
class LocalStorageImpl : LocalStorage {
    private var prefs: SharedPreferences? = null

    private fun storage(): SharedPreferences = prefs ?: throw IllegalStateException("local storage not available")

    override fun save(key: String, value: String): Any? {
        // apply() writes in the background, so true reports that the edit was queued, not that it
        // is stored on disk.
        storage().edit().putString(key, value).apply()
        return true
    }

    override fun load(key: String): Any? = storage().getString(key, null)

    override fun delete(key: String): Any? {
        storage().edit().remove(key).apply()
        return true
    }

    override fun isAvailable(activity: Activity): Boolean {
        // Opened through the application context and always reports true; a repeat call reopens
        // the same file.
        prefs = activity.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return true
    }

    companion object {
        private const val PREFS = "page_local_storage"
    }
}
