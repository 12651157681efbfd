/*
 * Receives a track's format, its sample bytes drawn from a ByteReader, and each sample's time,
 * flags, size, trailing offset and crypto data.
 */
package ads.media;

/**
 * A track's output: its format, the sample bytes, and each sample's time, flags and size.
 */
public interface SampleOutput {
    void format(com.snap.renbezo.internal.TrackFormat format);

    /** Takes length bytes from the data, advancing it. */
    void sampleData(ByteReader data, int length);

    /**
     * A sample ended: its time, flags (1 for a keyframe), size, and how many bytes written after
     * it belong to later samples.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
