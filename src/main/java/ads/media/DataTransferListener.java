/*
 * Callbacks a data source fires per transfer: start on open, byte counts on reads, end on close.
 */
package ads.media;

/**
 * Told about the transfers of data sources.
 */
public interface DataTransferListener {
    void onTransferStart(StreamDataSource source, SourceSpec spec);

    void onBytesTransferred(StreamDataSource source, SourceSpec spec, int bytes);

    void onTransferEnd(StreamDataSource source, SourceSpec spec);
}
