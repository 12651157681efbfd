/*
 * Data sink that drains buffered segments into a Java OutputStream and checks the timeout before
 * each segment copy. Throwables from close and write are rethrown unchecked through sneakyThrow,
 * while flush declares IOException directly.
 */
package ads.media;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements DataSink {

   public final Timeout timeout;
   public final OutputStream stream;

    public OutputStreamSink(Timeout timeout, OutputStream stream) {
        this.timeout = timeout;
        this.stream = stream;
    }

    @Override
    public void close() {
        try {
            this.stream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void flush() throws IOException {
        this.stream.flush();
    }

    // Moves byteCount bytes from the head segments of source into the stream, recycling emptied segments.
    @Override
    public void write(DataBuffer source, long byteCount) {
        try {
            // Fails before any copy when byteCount is negative or exceeds source.size.
            IoChecks.checkOffsetAndCount(source.size, 0L, byteCount);

            while(byteCount > 0L) {
                this.timeout.throwIfReached();
                BufferSegment head = source.head;
                // Copies at most the readable bytes of the head segment; for example, a byteCount
                // of 10000 with 8192 readable bytes copies 8192 and loops for the rest.
                int toCopy = (int)Math.min(byteCount, (long)(head.limit - head.pos));
                this.stream.write(head.data, head.pos, toCopy);
                head.pos += toCopy;
                byteCount -= (long)toCopy;
                source.size -= (long)toCopy;
                // A fully drained head is unlinked, the segment returned by pop becomes the new
                // head, and the old one goes to the recycler.
                if(head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentRecycler.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public String toString() {
        return "sink(" + this.stream + ")";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables pass without a throws clause at call
        // sites; the method never returns normally.
        throw (T) thrown;
    }
}
