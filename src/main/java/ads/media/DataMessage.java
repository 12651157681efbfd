/*
 * Protocol-buffer message with an optional bytes field (field 2) and two optional enum-like int
 * fields, type (field 3) and level (field 4). presenceBits records which fields were set: 1 for
 * data, 2 for type, 4 for level. writeTo and computeSerializedSize emit only the flagged fields,
 * followed by any retained unknown fields. mergeFrom reads tags until it reaches the end of input
 * and sets a flag for each field it accepts.
 */
package ads.media;

import java.io.IOException;

public final class DataMessage extends ProtoMessage<DataMessage> {
    /**
     * Volatile so the double-checked initialisation in emptyArray publishes the shared zero-length
     * array to other threads.
     */
    public static volatile DataMessage[] cachedEmptyArray;
    public byte[] data;
    public int presenceBits;
    public int level;
    public int type;

    public DataMessage() {
        clear();
    }

    public static DataMessage[] emptyArray() {
        if (cachedEmptyArray == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new DataMessage[0];
                }
            }
        }
        return cachedEmptyArray;
    }

    /**
     * Resets every field to its default and clears all presence flags. Setting cachedSize to -1
     * marks the size as not yet computed.
     */
    public DataMessage clear() {
        presenceBits = 0;
        data = WireFormat.EMPTY_BYTES;
        type = 0;
        level = 0;
        unknownFields = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        if ((presenceBits & 1) != 0) {
            output.writeBytes(2, data);
        }
        if ((presenceBits & 2) != 0) {
            output.writeInt32(3, type);
        }
        if ((presenceBits & 4) != 0) {
            output.writeInt32(4, level);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((presenceBits & 1) != 0) {
            size += ProtoWriter.computeBytesSize(2, data);
        }
        if ((presenceBits & 2) != 0) {
            size += ProtoWriter.computeInt32Size(3, type);
        }
        if ((presenceBits & 4) != 0) {
            size += ProtoWriter.computeInt32Size(4, level);
        }
        return size;
    }

    @Override
    public DataMessage mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 18 is field 2 with the length-delimited wire type (2<<3|2).
                case 18:
                    data = input.readBytes();
                    presenceBits |= 1;
                    continue;
                // 24 is field 3 as a varint. Only the values 0 to 2 are stored. Any other value is
                // read and then dropped, and neither the field nor its flag changes.
                case 24:
                    int mode = input.readInt32();
                    switch (mode) {
                        case 0:
                        case 1:
                        case 2:
                            type = mode;
                            presenceBits |= 2;
                            continue;
                    }
                    continue;
                // 32 is field 4 as a varint. Only 0 and 1 are kept, so a read value of 5 is
                // consumed but leaves level and bit 4 unchanged.
                case 32:
                    int level = input.readInt32();
                    switch (level) {
                        case 0:
                        case 1:
                            this.level = level;
                            presenceBits |= 4;
                            continue;
                    }
                    continue;
                default:
                    // Any other tag is kept as an unknown field. Parsing stops when
                    // storeUnknownField returns false.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
