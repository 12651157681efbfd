package ads.media;

/**
 * An HTTP request (over OkHttp's Request).
 */
public final class uz {
    private final okhttp3.Request request;

    public uz(okhttp3.Request request) {
        this.request = request;
    }

    /** The OkHttp request. */
    public okhttp3.Request a() {
        return request;
    }
}
