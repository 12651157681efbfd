/*
 * Helper for the default-argument form of reportException. Bit 16 of mask replaces flag with
 * false, and a non-null handler throws before anything is logged.
 */
package ads.media;

import com.snap.renbezo.internal.IssueSeverity;

public abstract class ExceptionReporter {
    public static void reportException(ExceptionLogger logger, IssueSeverity source, ReportContext context, String message, Throwable throwable, boolean flag, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportException");
        }
        logger.reportException(source, context, message, throwable, (mask & 16) != 0 ? false : flag);
    }
}
