/*
 * The shared INSTANCE is the only object of this class, since the constructor is private.
 */
package app.renbezo.core.media;

/**
 * The retry manager tracking requests use by default.
 */
public final class DefaultRetroRetryManager implements RetroRetryManager {
    public static final DefaultRetroRetryManager INSTANCE = new DefaultRetroRetryManager();

    private DefaultRetroRetryManager() {
    }
}
