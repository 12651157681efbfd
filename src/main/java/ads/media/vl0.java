package ads.media;

/**
 * An HTTP response: its status code and its body, under the name the ad kit's HTTP interfaces
 * return it by.
 */
public final class vl0<T> extends CallResponse<T> {
    public vl0(int code, T body) {
        super(code, body);
    }
}
