package ads.media;

import java.io.Closeable;
import java.io.InputStream;

/**
 * The body of an HTTP response.
 */
public final class p70 implements Closeable {
    private final okhttp3.ResponseBody body;

    public p70(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** The body as a stream of bytes. */
    public InputStream t() {
        return body.byteStream();
    }

    @Override
    public void close() {
        body.close();
    }
}
