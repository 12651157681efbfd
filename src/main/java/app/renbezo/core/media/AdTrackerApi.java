package app.renbezo.core.media;

/**
 * Reports tracked ad events.
 */
public final class AdTrackerApi {
}
