/*
 * Adapts an Opener into a StreamDataSource: open asks the opener for a stream and keeps the spec,
 * read passes through to the stream, and close releases it. Listeners hear start after a
 * successful open, the count of each positive read, and end on close. The copy-on-write list lets
 * listeners be added while events are being sent.
 */
package ads.media;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A data source over the input stream the opener gives for each spec, reporting its transfers to the listeners.
 */
public class InputStreamDataSource implements StreamDataSource {
    /** Opens the stream of a spec. */
    public interface Opener {
        InputStream open(SourceSpec spec) throws IOException;
    }

    private final Opener opener;
    private final List<DataTransferListener> listeners = new CopyOnWriteArrayList<>();
    private SourceSpec spec;
    private InputStream input;

    public InputStreamDataSource(Opener opener) {
        this.opener = opener;
    }

    @Override
    public void addTransferListener(DataTransferListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public long open(SourceSpec spec) throws IOException {
        // The spec is kept only if opening succeeds, so a failing opener notifies no one.
        input = opener.open(spec);
        this.spec = spec;
        for (DataTransferListener listener : listeners) {
            listener.onTransferStart(this, spec);
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = input.read(buffer, offset, length);
        // End of stream (-1) and empty reads are not reported.
        if (read > 0) {
            for (DataTransferListener listener : listeners) {
                listener.onBytesTransferred(this, spec, read);
            }
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return spec == null ? null : spec.uri;
    }

    @Override
    public void close() throws IOException {
        if (input == null) {
            return;
        }
        try {
            input.close();
        } finally {
            input = null;
            for (DataTransferListener listener : listeners) {
                listener.onTransferEnd(this, spec);
            }
            spec = null;
        }
    }
}
