package ads.media;

import com.snap.renbezo.internal.f5;

/**
 * Decodes one buffered sample of metadata.
 */
public interface SampleDecoder {
    f5 decode(DecoderInput input);
}
