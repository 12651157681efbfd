package ads.media;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/**
 * A source of bytes (an Okio Source) that can also be read as a stream.
 */
public final class o5 implements Source {
    private final Source source;

    public o5(Source source) {
        this.source = source;
    }

    /** The bytes as a stream. */
    public InputStream o() {
        return Okio.buffer(source).inputStream();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
