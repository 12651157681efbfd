/*
 * Answers getLocale with the current activity's primary locale as a lowercased language and
 * country.
 */
package app.bridge.action

import android.os.Build
import app.bridge.context.BridgeResult
import java.util.Locale

class GetLocale : NamedAction("getLocale") {

    private fun currentLocale(): Locale? {
        return currentActivity()?.run {
            // API 24 added a locale list, and its first entry is the primary locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                resources.configuration.locale
            }
        }
    }

    override fun execute(parameters: String): BridgeResult {
        // With no activity the result is an empty string, and en_US yields "en" and "us".
        val value = currentLocale()?.run {
            LocaleInfo(language.lowercase(this), country.lowercase(this))
        } ?: ""
        return BridgeResult.success(value)
    }
}
