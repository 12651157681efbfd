/*
 * Fans transfer events out to registered listeners and remembers the current spec between calls.
 * Subclasses call transferInitializing or transferStarted, then bytesTransferred for each chunk,
 * then transferEnded, which clears the spec.
 */
package ads.media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base of data sources that tell their transfer listeners of the transfers they make.
 */
public abstract class AbstractDataSource implements StreamDataSource {
    /** Whether the data comes over the network. */
    public final boolean isNetwork;
    /**
     * Copy-on-write, so listeners can be added while a notification loop runs.
     */
    private final List<DataTransferListener> listeners = new CopyOnWriteArrayList<>();
    private SourceSpec spec;

    public AbstractDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public final void addTransferListener(DataTransferListener listener) {
        // Duplicates, judged by equals, are ignored, so a listener is told each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The spec is being opened; no transfer yet. */
    protected final void transferInitializing(SourceSpec spec) {
        this.spec = spec;
    }

    protected final void transferStarted(SourceSpec spec) {
        this.spec = spec;
        for (DataTransferListener listener : listeners) {
            listener.onTransferStart(this, spec);
        }
    }

    /**
     * Reports against the spec set last; before any start, or after transferEnded, that spec is
     * null.
     */
    protected final void bytesTransferred(int bytes) {
        for (DataTransferListener listener : listeners) {
            listener.onBytesTransferred(this, spec, bytes);
        }
    }

    protected final void transferEnded() {
        for (DataTransferListener listener : listeners) {
            listener.onTransferEnd(this, spec);
        }
        spec = null;
    }
}
