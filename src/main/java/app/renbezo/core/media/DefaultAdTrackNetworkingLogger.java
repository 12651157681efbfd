package app.renbezo.core.media;

import android.util.Log;

/**
 * Logs ad tracking's network lines to the Android log.
 */
public final class DefaultAdTrackNetworkingLogger implements AdTrackNetworkingLoggerApi {
    public static final DefaultAdTrackNetworkingLogger INSTANCE = new DefaultAdTrackNetworkingLogger();

    private DefaultAdTrackNetworkingLogger() {
    }

    @Override
    public void log(String message) {
        Log.i("AdTrackNetworking", message);
    }
}
