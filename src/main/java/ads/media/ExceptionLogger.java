/*
 * The one sink for kit exceptions, with severity, context, message, cause and fatality.
 */
package ads.media;

/**
 * Reports exceptions of the ad kit.
 */
public interface ExceptionLogger {
    void reportException(com.snap.renbezo.internal.IssueSeverity severity, ReportContext context, String message, Throwable throwable, boolean fatal);
}
