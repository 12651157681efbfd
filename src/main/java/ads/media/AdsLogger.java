/*
 * Writes every message at info level, whatever its content, with no filtering or buffering.
 */
package ads.media;

import android.util.Log;

/**
 * The ad kit's log: each line goes to the Android log under its tag.
 */
public class AdsLogger {
    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
