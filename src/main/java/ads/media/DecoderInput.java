/*
 * Public non-final fields, so one holder can be refilled for each sample.
 */
package ads.media;

import java.nio.ByteBuffer;

/**
 * A buffered sample to decode: its bytes, its time and the offset of its sub-samples' times (all
 * in microseconds).
 */
public final class DecoderInput {
    public ByteBuffer data;
    public long subsampleOffset;
    public long time;
}
