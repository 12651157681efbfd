/*
 * Records the first error code a stream is failed with, and later fail calls leave it unchanged.
 * Both methods lock the handle, so concurrent failures still keep exactly one code.
 */
package ads.media;

import com.snap.renbezo.internal.Http2ErrorCode;

/**
 * One stream of a multiplexed connection, by its id; failing it closes it with an error code.
 */
public final class StreamHandle {
    public final int id;
    private Http2ErrorCode errorCode;

    public StreamHandle(int id) {
        this.id = id;
    }

    /** Closes the stream with the code; a stream already closed keeps its first code. */
    public synchronized void fail(Http2ErrorCode code) {
        // A call of fail with null stores nothing, so the stream still reads as open.
        if (errorCode == null) {
            errorCode = code;
        }
    }

    /** The code the stream was closed with, or null while it is open. */
    public synchronized Http2ErrorCode getErrorCode() {
        return errorCode;
    }
}
