package app.renbezo.core.media;

/**
 * Decides whether a failed tracking request is sent again.
 */
public interface RetroRetryManager {
}
