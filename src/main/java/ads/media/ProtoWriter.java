/*
 * Encodes fields into a fixed array from its start: each write puts a tag (the field number
 * shifted left three bits, ORed with the wire type) and then the value. The static compute methods
 * return the byte counts the matching writes produce, so a message can size its array first. Any
 * write that would pass the array's end throws IllegalStateException.
 */
package ads.media;

import java.nio.charset.StandardCharsets;

/**
 * Writes protocol-buffer fields into a byte array sized beforehand.
 */
public final class ProtoWriter {
    private final byte[] buffer;
    private int position;

    public ProtoWriter(byte[] buffer) {
        this.buffer = buffer;
    }

    public void writeInt32(int field, int value) {
        writeTag(field, 0);
        // A negative int32 is sign-extended to 64 bits and so always takes 10 bytes, matching
        // computeInt32Size.
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeInt64(int field, long value) {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int field, boolean value) {
        writeTag(field, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int field, String value) {
        writeBytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int field, byte[] value) {
        writeTag(field, 2);
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    public void writeMessage(int field, ProtoMessage<?> value) throws java.io.IOException {
        writeTag(field, 2);
        // getSerializedSize recomputes the nested size, and it must equal what writeTo then
        // writes, or the length prefix is wrong.
        writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    public void writeTag(int field, int wireType) {
        writeRawVarint32(field << 3 | wireType);
    }

    public void writeRawVarint32(int value) {
        // Emits 7 bits per byte, low group first, setting the top bit on all but the last byte;
        // the shift is unsigned, so a negative int ends after 5 bytes. 300 becomes 0xAC 0x02.
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawBytes(byte[] value) {
        // Compared as a difference so the check cannot overflow.
        if (buffer.length - position < value.length) {
            throw new IllegalStateException("Out of space: " + (position + value.length) + " > " + buffer.length);
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    private void writeRawByte(int value) {
        if (position == buffer.length) {
            throw new IllegalStateException("Out of space: " + (position + 1) + " > " + buffer.length);
        }
        buffer[position++] = (byte) value;
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeInt64Size(int field, long value) {
        return computeTagSize(field) + computeRawVarint64Size(value);
    }

    public static int computeBoolSize(int field, boolean value) {
        // true and false both take one byte.
        return computeTagSize(field) + 1;
    }

    public static int computeStringSize(int field, String value) {
        return computeBytesSize(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeBytesSize(int field, byte[] value) {
        return computeTagSize(field) + computeRawVarint32Size(value.length) + value.length;
    }

    public static int computeMessageSize(int field, ProtoMessage<?> value) {
        int size = value.getSerializedSize();
        return computeTagSize(field) + computeRawVarint32Size(size) + size;
    }

    public static int computeTagSize(int field) {
        // The wire type sits in the low three bits and never changes the varint length, so only
        // field << 3 is measured; fields 1 to 15 take one byte.
        return computeRawVarint32Size(field << 3);
    }

    public static int computeRawVarint32Size(int value) {
        // Masks to unsigned 32 bits, so any negative int counts as 5 bytes, which is how
        // writeRawVarint32 writes it.
        return computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        // Counts one byte per started 7-bit group: 300 needs 2, and a negative long needs 10.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
