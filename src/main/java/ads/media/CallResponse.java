/*
 * An immutable pair of status and body.
 */
package ads.media;

/**
 * The response of a remote call: its status code and its body.
 */
public class CallResponse<T> {
    private final int code;
    private final T body;

    public CallResponse(int code, T body) {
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
        // Only 200 through 299 count: 204 succeeds, while 199 and 304 do not.
        return code >= 200 && code < 300;
    }
}
