/*
 * Protocol-buffer style message that holds an optional byte payload as field 1 and a repeated list
 * of PayloadItem messages as field 2. Bit 0 of presenceBits records whether the payload was set,
 * and computeSerializedSize and writeTo include the payload only when it is. Both methods skip
 * null entries in items. mergeFrom reads tags until it gets 0, appends decoded items to any
 * already present, and hands other tags to storeUnknownField. reset restores the empty state and
 * the constructor runs it; parseFrom builds a fresh message and merges the bytes into it.
 */
package ads.media;

import java.io.IOException;

public final class AdPayloadMessage extends ExtendableProtoMessage<AdPayloadMessage> {
    /**
     * Bit 0 is set by mergeFrom and cleared by reset, so a payload read from input counts as
     * present even when it has zero length.
     */
    public int presenceBits;
    public byte payload[];
    public PayloadItem[] items;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.presenceBits & 1) != 0) {
            size += ProtoWriter.computeBytesSize(1, this.payload);
        }
        // A null or empty array adds nothing, and null elements are skipped just as writeTo skips
        // them, so the size matches the bytes written.
        PayloadItem[] itemArray = this.items;
        if (itemArray != null && itemArray.length > 0) {
            int i = 0;
            while (true) {
                PayloadItem[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                PayloadItem item = currentItems[i];
                if (item != null) {
                    size += ProtoWriter.computeMessageSize(2, item);
                }
                i++;
            }
        }
        return size;
    }

    public AdPayloadMessage reset() {
        this.presenceBits = 0;
        this.payload = WireFormat.EMPTY_BYTES;
        this.items = PayloadItem.emptyArray();
        this.unknownFields = null;
        this.cachedSize = -1;
        return this;
    }

    public AdPayloadMessage() {
        reset();
    }

    public static AdPayloadMessage parseFrom(byte[] data) {
        return MessageCodec.mergeFrom(new AdPayloadMessage(), data);
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        if ((presenceBits & 1) != 0) {
            output.writeBytes(1, payload);
        }
        PayloadItem[] itemArray = items;
        if (itemArray != null && itemArray.length > 0) {
            int i = 0;
            while (true) {
                PayloadItem[] currentItems = items;
                if (i >= currentItems.length) {
                    break;
                }
                PayloadItem item = currentItems[i];
                if (item != null) {
                    output.writeMessage(2, item);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public AdPayloadMessage mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // tag 10: payload bytes (field 1); tag 18: repeated items (field 2)
            if (tag == 10) {
                payload = input.readBytes();
                presenceBits |= 1;
            } else if (tag != 18) {
                // A false result stops parsing, and the message is returned as read so far.
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Items are appended, not replaced. With 2 existing items and a run of 3, total is
                // 5. The loop decodes indexes 2 and 3, reading the next tag after each one. Index
                // 4 is decoded after the loop with no tag read, so the outer readTag picks up the
                // tag that follows the run.
                int count = WireFormat.getRepeatedFieldArrayLength(input, 18);
                PayloadItem[] existing = items;
                int length = existing == null ? 0 : existing.length;
                int total = count + length;
                PayloadItem[] merged = new PayloadItem[total];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                for (; length < total - 1; length++) {
                    merged[length] = new PayloadItem();
                    input.readMessage(merged[length]);
                    input.readTag();
                }
                merged[length] = new PayloadItem();
                input.readMessage(merged[length]);
                items = merged;
            }
        }
    }

    public byte[] getPayload() {
        return payload;
    }
}
