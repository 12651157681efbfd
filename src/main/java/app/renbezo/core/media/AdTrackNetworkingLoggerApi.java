package app.renbezo.core.media;

/**
 * Logs the network side of ad tracking.
 */
public interface AdTrackNetworkingLoggerApi {
}
