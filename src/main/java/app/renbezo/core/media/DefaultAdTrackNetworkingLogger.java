/*
 * Stateless default implementation of AdTrackNetworkingLoggerApi, shared as one INSTANCE; the
 * private constructor keeps other instances from being made.
 */
package app.renbezo.core.media;

/**
 * The networking logger ad tracking uses by default.
 */
public final class DefaultAdTrackNetworkingLogger implements AdTrackNetworkingLoggerApi {
    public static final DefaultAdTrackNetworkingLogger INSTANCE = new DefaultAdTrackNetworkingLogger();

    private DefaultAdTrackNetworkingLogger() {
    }
}
