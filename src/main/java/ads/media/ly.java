package ads.media;

/**
 * Builds an HTTP request (over OkHttp's Request.Builder).
 */
public final class ly {
    private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    /** Sets the URL. */
    public ly h(String url) {
        builder.url(url);
        return this;
    }

    /** Sets the cache control. */
    public ly c(w80 cacheControl) {
        builder.cacheControl(cacheControl.a());
        return this;
    }

    /** Builds the request. */
    public uz g() {
        return new uz(builder.build());
    }
}
