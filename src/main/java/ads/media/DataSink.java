/*
 * A destination that drains bytes from a DataBuffer's front, with flush, close and a timeout.
 */
package ads.media;

import java.io.IOException;

/**
 * Receives bytes from a buffer.
 */
public interface DataSink {
    /** Moves byteCount bytes from the front of the source to this sink. */
    void write(DataBuffer source, long byteCount);

    void flush() throws IOException;

    Timeout timeout();

    void close();
}
