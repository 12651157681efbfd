package app.renbezo.core.media;

/**
 * The ad kit's analytics.
 */
public final class RenbeZoAnalytics {
}
