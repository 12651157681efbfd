/*
 * A cursor over data bounded by limit rather than the array length; reads check the bytes left and
 * throw IllegalStateException when short, while setPosition and skipBytes throw
 * IllegalArgumentException outside 0..limit. Multi-byte values are big-endian.
 */
package ads.media;

/**
 * A byte array read from a position up to a limit.
 */
public final class ByteReader {
    public byte[] data;
    private int position;
    private int limit;

    /**
     * Limit and position are zero, so any read throws until reset.
     */
    public ByteReader() {
        this.data = new byte[0];
    }

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Reads from the start of the data, up to the limit. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        // The limit may lie below data.length, leaving trailing bytes unread.
        this.limit = limit;
        this.position = 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            // The limit itself is allowed: position == limit means nothing is left.
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int limit() {
        return limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        // A negative count moves backwards, within the same bounds.
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        checkLeft(1);
        // Masking turns a signed byte such as -1 into 255.
        return data[position++] & 0xFF;
    }

    /** Four bytes, big-endian. */
    public int readInt() {
        checkLeft(4);
        // Bytes 12 34 56 78 give 0x12345678.
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }

    /** Eight bytes, big-endian. */
    public long readLong() {
        // The low word is masked so its sign bit does not fill the top 32 bits; left-to-right
        // evaluation reads the high word first.
        return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
    }

    /** Four bytes as an unsigned value that must fit an int; IllegalStateException when the top bit is set. */
    public int readUnsignedInt() {
        int value = readInt();
        if (value < 0) {
            // 80 00 00 00 would read as negative, so it is refused.
            throw new IllegalStateException("Top bit not zero: " + (value & 0xFFFFFFFFL));
        }
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        checkLeft(length);
        System.arraycopy(data, position, buffer, offset, length);
        // The position advances only after the copy succeeds.
        position += length;
    }

    private void checkLeft(int count) {
        // Rejects negative counts too, and compares with the bytes left so position + count cannot
        // overflow.
        if (count < 0 || count > limit - position) {
            throw new IllegalStateException("Read of " + count + " bytes with " + (limit - position) + " left");
        }
    }
}
