package app.renbezo.core.media;

/**
 * Sends a failed tracking request again up to three times.
 */
public final class DefaultRetroRetryManager implements RetroRetryManager {
    public static final DefaultRetroRetryManager INSTANCE = new DefaultRetroRetryManager();

    private DefaultRetroRetryManager() {
    }

    @Override
    public boolean shouldRetry(int attempt) {
        return attempt < 3;
    }
}
