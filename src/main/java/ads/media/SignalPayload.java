/*
 * Protocol-buffer style message with a string label, a 64-bit sequence and a string payload. Each
 * field is present only when its presenceFlags bit is set. writeTo and computeSerializedSize test
 * the same bits in the same field order, and mergeFrom sets the bit for each field it reads.
 */
package ads.media;

import java.io.IOException;

public final class SignalPayload extends ProtoMessage<SignalPayload> {
  // Bit set of the fields that hold a value.
  public int presenceFlags;
  public String label;
  public long sequence;
  public String payload;

  public SignalPayload() {
    reset();
  }

  @Override
  public void writeTo(ProtoWriter output) throws IOException {
    // Bits are 0x01 for label, 0x02 for sequence and 0x04 for payload; a field changed directly
    // without its bit is not written.
    if ((presenceFlags & 0x01) != 0) {
      output.writeString(1, this.label);
    }
    if ((presenceFlags & 0x02) != 0) {
      output.writeInt64(2, this.sequence);
    }
    if ((presenceFlags & 0x04) != 0) {
      output.writeString(3, this.payload);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((presenceFlags & 0x01) != 0) {
      size += ProtoWriter.computeStringSize(1, this.label);
    }
    if ((presenceFlags & 0x02) != 0) {
      size += ProtoWriter.computeInt64Size(2, this.sequence);
    }
    if ((presenceFlags & 0x04) != 0) {
      size += ProtoWriter.computeStringSize(3, this.payload);
    }
    return size;
  }

  @Override
  public SignalPayload mergeFrom(ProtoReader input) {
    for(;;) {
      // Tag 10 is field 1 as a string, 16 is field 2 as a varint, and 26 is field 3 as a string; 0
      // ends the input.
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      int flags;
      if (tag != 10) {
        if (tag != 16) {
          if (tag != 26) {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
          this.payload = input.readString();
          flags = presenceFlags | 4;
          presenceFlags = flags;
          continue;
        }
        // The sequence and label branches share the flag store at the end of the loop body, while
        // the payload branch stores its bit itself.
        this.sequence = input.readInt64();
        flags = presenceFlags | 2;
      } else {
        this.label = input.readString();
        flags = presenceFlags | 1;
      }
      presenceFlags = flags;
    }
  }

  public SignalPayload reset() {
    presenceFlags = 0;
    // Strings reset to empty rather than to null.
    label = "";
    sequence = 0L;
    payload = "";
    unknownFields = null;
    cachedSize = -1;
    return this;
  }
}
