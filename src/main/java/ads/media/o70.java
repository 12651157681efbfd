package ads.media;

import java.util.concurrent.TimeUnit;

/**
 * Builds a cache control (over OkHttp's CacheControl.Builder).
 */
public final class o70 {
    private final okhttp3.CacheControl.Builder builder = new okhttp3.CacheControl.Builder();

    /** Accepts a cached response up to this much past its freshness. */
    public o70 a(int duration, TimeUnit unit) {
        builder.maxStale(duration, unit);
        return this;
    }

    /** Builds the cache control. */
    public w80 b() {
        return new w80(builder.build());
    }
}
