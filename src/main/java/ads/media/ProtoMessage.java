/*
 * Base of the protocol-buffer messages: subclasses write and size their own fields, then call up
 * so the unknown fields follow, and mergeFrom reads fields from a ProtoReader, handing tags it
 * does not know to storeUnknownField. toBytes sizes the message first and then writes into an
 * array of exactly that size, so computeSerializedSize and writeTo must agree byte for byte.
 */
package ads.media;

import java.io.IOException;
import java.util.Arrays;

/**
 * A protocol-buffer message: it writes and reads its own fields, and keeps the fields it does not
 * know as raw bytes, which it writes back after its own.
 */
public abstract class ProtoMessage<T extends ProtoMessage<T>> {
    /** The raw bytes (tag and value) of the fields this message does not know; null for none. */
    public byte[] unknownFields;
    /** The size last computed, or -1. */
    public int cachedSize = -1;

    /** Writes the unknown fields; subclasses write their own first and then call this. */
    public void writeTo(ProtoWriter output) throws IOException {
        if (unknownFields != null) {
            output.writeRawBytes(unknownFields);
        }
    }

    /** The size of the unknown fields; subclasses add their own fields. */
    public int computeSerializedSize() {
        return unknownFields == null ? 0 : unknownFields.length;
    }

    /** The encoded size, computed afresh and kept in cachedSize. */
    public int getSerializedSize() {
        // Always recomputes rather than reading cachedSize, so a changed field never yields a
        // stale size.
        int size = computeSerializedSize();
        cachedSize = size;
        return size;
    }

    public abstract T mergeFrom(ProtoReader input);

    /**
     * Keeps the field just read under the tag as unknown bytes. False for an end-group tag, which
     * ends the message.
     */
    public boolean storeUnknownField(ProtoReader input, int tag) {
        // readTag has already consumed the tag, so its varint length is subtracted to make the
        // kept bytes start at the tag; for tag 19 (field 2, wire type 3) that is one byte back.
        int start = input.getPosition() - ProtoWriter.computeRawVarint32Size(tag);
        if (!input.skipField(tag)) {
            return false;
        }
        byte[] field = input.getData(start, input.getPosition());
        if (unknownFields == null) {
            unknownFields = field;
        } else {
            // The new field is appended after the earlier ones, so unknown fields are written back
            // in the order they were read.
            byte[] all = Arrays.copyOf(unknownFields, unknownFields.length + field.length);
            System.arraycopy(field, 0, all, unknownFields.length, field.length);
            unknownFields = all;
        }
        return true;
    }

    /** The encoded message. */
    public byte[] toBytes() {
        byte[] data = new byte[getSerializedSize()];
        try {
            writeTo(new ProtoWriter(data));
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        return data;
    }
}
