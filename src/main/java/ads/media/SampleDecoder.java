/*
 * Turns one DecoderInput holding a metadata sample into a SpliceMetadata result.
 */
package ads.media;

import com.snap.renbezo.internal.SpliceMetadata;

/**
 * Decodes one buffered sample of metadata.
 */
public interface SampleDecoder {
    SpliceMetadata decode(DecoderInput input);
}
