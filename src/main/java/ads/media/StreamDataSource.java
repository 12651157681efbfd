/*
 * Call open with a spec, read until read returns -1, then call close; meanwhile getUri reports the
 * URI that is open. Transfer listeners are added through addTransferListener.
 */
package ads.media;

import android.net.Uri;

import java.io.IOException;

/**
 * Reads the data a spec names: open it, read it, close it.
 */
public interface StreamDataSource {
    void addTransferListener(DataTransferListener listener);

    /** Opens the data; the result is its length, or -1 when not known. */
    long open(SourceSpec spec) throws IOException;

    /** Reads up to length bytes; -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /** The URI open, or null when closed. */
    Uri getUri();

    void close() throws IOException;
}
