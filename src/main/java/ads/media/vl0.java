package ads.media;

/**
 * An HTTP response: its status code and its body.
 */
public final class vl0<T> {
    private final int code;
    private final T body;

    public vl0(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
