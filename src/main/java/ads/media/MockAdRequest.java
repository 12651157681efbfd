/*
 * A two-field message type whose hand-written encoding, size and decoding must agree on field
 * numbers 1 and 2.
 */
package ads.media;

import java.io.IOException;

/**
 * Asks the server for a mock ad: 1 its type code, 2 its variant.
 */
public final class MockAdRequest extends ProtoMessage<MockAdRequest> {
    public int adType;
    public int variant;

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        output.writeInt32(1, adType);
        output.writeInt32(2, variant);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must sum the same fields that writeTo writes, or the size will not match the bytes.
        return super.computeSerializedSize() + ProtoWriter.computeInt32Size(1, adType) + ProtoWriter.computeInt32Size(2, variant);
    }

    @Override
    public MockAdRequest mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends reading.
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                adType = input.readInt32();
            } else if (tag == 16) {
                variant = input.readInt32();
            } else if (!storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
