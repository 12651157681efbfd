/*
 * Walks a byte array with a position and a limit: readTag yields the next tag, the typed reads
 * consume that field's value, and skipField passes over values that are not wanted. readMessage
 * narrows the limit to a nested message's length so that readTag returns 0 at its end, then
 * restores the outer limit. lastTag remembers the last tag read, so readMessage can tell a clean
 * end from an end-group tag.
 */
package ads.media;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads protocol-buffer fields from a byte array. Malformed input throws IllegalStateException.
 */
public final class ProtoReader {
    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    public ProtoReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** The next tag, or 0 at the end of the input or of the message being read. */
    public int readTag() {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // A tag whose field number is zero is rejected, whatever its wire type bits.
        if (lastTag >>> 3 == 0) {
            throw new IllegalStateException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public boolean readBool() {
        return readRawVarint32() != 0;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public byte[] readBytes() {
        int length = readRawVarint32();
        // checkAvailable rejects a negative length or one past the limit before anything is
        // copied.
        checkAvailable(length);
        byte[] value = Arrays.copyOfRange(buffer, position, position + length);
        position += length;
        return value;
    }

    /** Merges the length-delimited message that follows into the given one. */
    public void readMessage(ProtoMessage<?> message) {
        int length = readRawVarint32();
        checkAvailable(length);
        int oldLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        // A nested message must end by reaching its limit, where readTag set lastTag to 0;
        // stopping on an end-group tag instead leaves lastTag set, and the check throws.
        if (lastTag != 0 || position != limit) {
            throw new IllegalStateException("Protocol message end-group tag did not match expected tag.");
        }
        limit = oldLimit;
    }

    /** Skips the value of the field just read; false for an end-group tag. */
    public boolean skipField(int tag) {
        // The low three bits are the wire type: 0 varint, 1 eight bytes, 2 length-delimited, 3
        // start group, 4 end group, 5 four bytes.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readRawVarint32());
                return true;
            case 3:
                int t;
                do {
                    t = readTag();
                } while (t != 0 && skipField(t));
                // The group must close with the end-group tag of the same field: for start tag 19
                // (field 2, type 3) the expected end tag is 2 << 3 | 4 = 20. Reaching the end with
                // t == 0 also fails this check.
                if (t != ((tag >>> 3) << 3 | 4)) {
                    throw new IllegalStateException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IllegalStateException("Protocol message tag had invalid wire type.");
        }
    }

    public int getPosition() {
        return position;
    }

    public void rewindToPosition(int position) {
        this.position = position;
    }

    /** A copy of the bytes between two positions. */
    public byte[] getData(int from, int to) {
        return Arrays.copyOfRange(buffer, from, to);
    }

    private void skip(int length) {
        checkAvailable(length);
        position += length;
    }

    private void checkAvailable(int length) {
        // The check is written as limit - position so that a huge length cannot overflow the sum.
        if (length < 0 || length > limit - position) {
            throw new IllegalStateException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
    }

    private int readRawVarint32() {
        // This keeps the low 32 bits, so a negative int32 written as a 10-byte varint reads back
        // as the same negative int.
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        long result = 0;
        // Each byte gives 7 bits, low group first, and a clear top bit ends the number; shifts 0
        // to 63 allow up to 10 bytes. Bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            checkAvailable(1);
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("CodedInputStream encountered a malformed varint.");
    }
}
