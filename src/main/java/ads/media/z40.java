package ads.media;

/**
 * An HTTP response (over OkHttp's Response).
 */
public final class z40 {
    private final okhttp3.Response response;

    public z40(okhttp3.Response response) {
        this.response = response;
    }

    /** The body, or null. */
    public p70 t() {
        okhttp3.ResponseBody body = response.body();
        return body == null ? null : new p70(body);
    }

    /** True for a 2xx code. */
    public boolean B() {
        return response.isSuccessful();
    }

    /** The response the cache gave, or null when it came from the network. */
    public z40 x() {
        okhttp3.Response cached = response.cacheResponse();
        return cached == null ? null : new z40(cached);
    }

    /** The status code. */
    public int y() {
        return response.code();
    }
}
