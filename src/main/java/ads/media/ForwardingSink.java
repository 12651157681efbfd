/*
 * Base sink that passes close, timeout, flush and write straight to a wrapped DataSink, so a
 * subclass overrides only the calls it changes.
 */
package ads.media;

import java.io.IOException;

public abstract class ForwardingSink implements DataSink {
    public final DataSink delegate;

    public ForwardingSink(DataSink delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void write(DataBuffer source, long byteCount) {
        this.delegate.write(source, byteCount);
    }

    @Override
    public String toString() {
        // Example: a subclass named Counting wrapping a sink that prints as S prints Counting(S).
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
