/*
 * Protocol-buffer style message with seven fields: four nested messages, a byte array and two int
 * enums. writeTo and computeSerializedSize walk the fields in the same order and under the same
 * presence tests, so the reported size matches what is written. Nested messages count as present
 * when non-null, while blob, mode and format rely on bits in presenceFlags. mergeFrom reads tags
 * until zero and fills or creates the matching field. reset restores the defaults and is run by
 * the constructor.
 */
package ads.media;

import java.io.IOException;

public final class AdRequestPayload extends ProtoMessage<AdRequestPayload> {
  // Bit set of the scalar fields that hold a value.
  public int presenceFlags;
  public InfoMessage requestInfo;
  public InfoMessage responseInfo;
  public byte[] blob;
  public ContextMessage context;
  public int mode;
  public AdConfigMessage adConfig;
  public int format;

  public AdRequestPayload() {
    reset();
  }

  @Override
  public void writeTo(ProtoWriter output) throws IOException {
    if (this.requestInfo != null) {
      output.writeMessage(1, this.requestInfo);
    }
    if (this.responseInfo != null) {
      output.writeMessage(2, this.responseInfo);
    }
    // Bit 0x01 marks blob as set; mergeFrom sets it, so a blob assigned directly is written only
    // if the caller also sets this bit.
    if ((presenceFlags & 0x01) != 0) {
      output.writeBytes(3, this.blob);
    }
    if (this.context != null) {
      output.writeMessage(4, this.context);
    }
    if ((presenceFlags & 0x02) != 0) {
      output.writeInt32(5, this.mode);
    }
    if (this.adConfig != null) {
      output.writeMessage(6, this.adConfig);
    }
    if ((presenceFlags & 0x04) != 0) {
      output.writeInt32(7, this.format);
    }
    // Unknown fields kept by mergeFrom are written last, after every known field.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Starts from the base class size, then adds each field under the same test that writeTo uses.
    int size = super.computeSerializedSize();
    if (this.requestInfo != null) {
      size += ProtoWriter.computeMessageSize(1, this.requestInfo);
    }
    if (this.responseInfo != null) {
      size += ProtoWriter.computeMessageSize(2, this.responseInfo);
    }
    if ((presenceFlags & 0x01) != 0) {
      size += ProtoWriter.computeBytesSize(3, this.blob);
    }
    if (this.context != null) {
      size += ProtoWriter.computeMessageSize(4, this.context);
    }
    if ((presenceFlags & 0x02) != 0) {
      size += ProtoWriter.computeInt32Size(5, this.mode);
    }
    if (this.adConfig != null) {
      size += ProtoWriter.computeMessageSize(6, this.adConfig);
    }
    if ((presenceFlags & 0x04) != 0) {
      size += ProtoWriter.computeInt32Size(7, this.format);
    }
    return size;
  }

  @Override
  public AdRequestPayload mergeFrom(ProtoReader input) {
    for(;;) {
      // Tags are (field number << 3) | wire type: 10, 18, 34 and 50 are fields 1, 2, 4 and 6 as
      // length-delimited, 26 is field 3 bytes, 40 and 56 are fields 5 and 7 as varints, and 0 ends
      // the input.
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      ProtoMessage reference;
      if (tag != 10) {
        if (tag != 18) {
          int flags;
          if (tag == 26) {
            this.blob = input.readBytes();
            flags = presenceFlags | 1;
            presenceFlags = flags;
            continue;
          }
          if (tag == 34) {
            // Nested messages are created on first sight; later occurrences of the same tag merge
            // into the existing instance.
            if (this.context == null) {
              this.context = new ContextMessage();
            }

            reference = this.context;
          } else if (tag == 40) {
            // The tag variable is reused to hold the read value; for example, a read of 9 leaves
            // mode and its bit unchanged.
            tag = input.readInt32();
            // Values outside the known range are skipped.
            if (tag != 0 && tag != 1 && tag != 2 && tag != 3 && tag != 4 && tag != 5 && tag != 6 && tag != 7 && tag != 8) {
              continue;
            }

            this.mode = tag;
            flags = presenceFlags | 2;
            presenceFlags = flags;
            continue;
          } else {
            if (tag != 50) {
              if (tag != 56) {
                // Unrecognized tags are stored for re-serialization; a false return ends parsing
                // and keeps the fields read so far.
                if (!storeUnknownField(input, tag)) {
                  return this;
                }
                continue;
              }

              tag = input.readInt32();
              // Format accepts only 0 to 2; other values are dropped in the same way as unknown
              // mode values.
              if (tag != 0 && tag != 1 && tag != 2) {
                continue;
              }

              this.format = tag;
              flags = presenceFlags | 4;
              presenceFlags = flags;
              continue;
            }

            if (this.adConfig == null) {
              this.adConfig = new AdConfigMessage();
            }

            reference = this.adConfig;
          }
        } else {
          if (this.responseInfo == null) {
            this.responseInfo = new InfoMessage();
          }

          reference = this.responseInfo;
        }
      } else {
        if (this.requestInfo == null) {
          this.requestInfo = new InfoMessage();
        }

        reference = this.requestInfo;
      }

      // Reads the length-delimited body into the chosen nested message.
      input.readMessage(reference);
    }
  }

  public AdRequestPayload reset() {
    presenceFlags = 0;
    requestInfo = null;
    responseInfo = null;
    // blob resets to the shared empty array rather than to null.
    blob = WireFormat.EMPTY_BYTES;
    context = null;
    mode = 0;
    adConfig = null;
    format = 0;
    unknownFields = null;
    // -1 marks the cached serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }
}
