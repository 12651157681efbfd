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

    /** The length the body declares, -1 when unknown. */
    public long x() {
        return body.contentLength();
    }

    /** The body as a source. */
    public o5 z() {
        return new o5(body.source());
    }

    @Override
    public void close() {
        body.close();
    }
}
