/*
 * A thin wrapper over android.util.Log that fixes the tag once, from the class's simple name, and
 * logs only at debug level.
 */
package ads.sdk.core;

import android.util.Log;

/** A logger tagged with the simple name of the class it logs for. */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getInstance(Class<?> forClass) {
        // A new Logger is made on every call; nothing is cached.
        return new Logger(forClass.getSimpleName());
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
