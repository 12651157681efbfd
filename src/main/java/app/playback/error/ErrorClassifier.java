/*
 * Decides whether a playback error is permanent. Unrecoverable media errors and missing files
 * always are, and other IOExceptions are only when their message contains 403 or 404. Everything
 * else, including a null message, returns false.
 */
package app.playback.error;

import com.snapchat.kit.sdk.playback.core.framework.UnrecoverableMediaError;

import kotlin.text.StringsKt;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ErrorClassifier {

    public static final boolean isPermanentError(Throwable throwable) {
        if ((throwable instanceof UnrecoverableMediaError) || (throwable instanceof FileNotFoundException)) {
            return true;
        }
        if (throwable instanceof IOException) {
            // The codes match as substrings anywhere in the message, so "Response code: 404"
            // counts.
            String message = throwable.getMessage();
            // HTTP 403 / 404 in the message means retrying cannot help
            if (message != null && (StringsKt.contains(message, "403", false) || StringsKt.contains(message, "404", false))) {
                return true;
            }
        }
        return false;
    }
}
