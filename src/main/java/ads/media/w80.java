package ads.media;

/**
 * A cache control (over OkHttp's CacheControl).
 */
public final class w80 {
    private final okhttp3.CacheControl cacheControl;

    public w80(okhttp3.CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    /** The OkHttp cache control. */
    public okhttp3.CacheControl a() {
        return cacheControl;
    }
}
