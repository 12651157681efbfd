/*
 * Writes both keys through one editor, so a cookie's value and expiry change together.
 */
package ads.media;

import android.content.SharedPreferences;

/**
 * Keeps tracking cookies in preferences, one entry per name and domain: the value under the key,
 * the expiry under the key with ".expiresAt".
 */
public final class CookieRepository {
    private final SharedPreferences preferences;

    public CookieRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Saves the record over any earlier one; written at once when commitNow, else in the background. */
    public void save(CookieRecord record, boolean commitNow) {
        String key = record.name + "@" + record.domain;
        SharedPreferences.Editor editor = preferences.edit().putString(key, record.value).putLong(key + ".expiresAt", record.expiresAt);
        // commit writes before returning and blocks the caller; apply updates memory at once and
        // writes later.
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
