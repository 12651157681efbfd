/*
 * Protocol-buffer style message holding two optional nested messages: a header as field 1 and a
 * context as field 2. A field counts as present when it is non-null. mergeFrom creates each nested
 * message on first sight and merges later occurrences into it. Other tags are kept as unknown
 * fields.
 */
package ads.media;

import java.io.IOException;

public final class SignalEnvelope extends ProtoMessage<SignalEnvelope> {
  public HeaderMessage header;
  public ContextMessage context;

  public SignalEnvelope() {
    reset();
  }

  @Override
  public void writeTo(ProtoWriter output) throws IOException {
    // Field 1 comes before field 2, then unknown fields. computeSerializedSize must test the same
    // conditions.
    if (this.header != null) {
      output.writeMessage(1, this.header);
    }
    if (this.context != null) {
      output.writeMessage(2, this.context);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.header != null) {
      size += ProtoWriter.computeMessageSize(1, this.header);
    }
    if (this.context != null) {
      size += ProtoWriter.computeMessageSize(2, this.context);
    }
    return size;
  }

  @Override
  public SignalEnvelope mergeFrom(ProtoReader input) {
    for(;;) {
      // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; 0 ends the input.
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      ProtoMessage reference;
      if (tag != 10) {
        if (tag != 18) {
          // A false return stops parsing and keeps the fields read so far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
        if (this.context == null) {
          this.context = new ContextMessage();
        }
        reference = this.context;
      } else {
        if (this.header == null) {
          this.header = new HeaderMessage();
        }
        reference = this.header;
      }
      input.readMessage(reference);
    }
  }

  public SignalEnvelope reset() {
    header = null;
    context = null;
    unknownFields = null;
    // -1 marks the cached size as not yet computed.
    cachedSize = -1;
    return this;
  }
}
