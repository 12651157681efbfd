/*
 * Routes warnings to Android's Log.w with the caller's tag, and cannot be instantiated.
 */
package ads.media;

import android.util.Log;

/**
 * Warnings of the media classes, on the Android log.
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
