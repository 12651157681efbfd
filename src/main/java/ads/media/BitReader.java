/*
 * Keeps a bit position into a byte array bounded by a byte limit; reads advance it and throw
 * IllegalStateException rather than pass limit * 8 bits.
 */
package ads.media;

/**
 * Reads bits from a byte array, most significant first.
 */
public final class BitReader {
    private byte[] data = new byte[0];
    private int byteLimit;
    private int bitPosition;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
        this.bitPosition = 0;
    }

    public void skipBits(int bits) {
        bitPosition += bits;
        // Checked only after moving, so a failed skip leaves the position past the end.
        if (bitPosition > byteLimit * 8) {
            throw new IllegalStateException("Read past the end");
        }
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    /** Reads up to 32 bits as an unsigned value. */
    public int readBits(int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            // Checked per bit, so a read that runs out throws after consuming some bits.
            if (bitPosition >= byteLimit * 8) {
                throw new IllegalStateException("Read past the end");
            }
            // Position 0 is the top bit of byte 0: position 10 reads byte 1, shifted right by 5.
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = value << 1 | bit;
            bitPosition++;
        }
        return value;
    }

    /** An unsigned Exp-Golomb code. */
    public int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // Counts zeros up to the first one, then reads that many bits: 00101 has two zeros and
        // suffix 01, so 3 + 1 = 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    /** A signed Exp-Golomb code. */
    public int readSignedExpGolomb() {
        int code = readUnsignedExpGolomb();
        // Maps codes 1, 2, 3, 4 to 1, -1, 2, -2: odd codes positive, even negative, and 0 stays 0.
        return (code % 2 == 0 ? -1 : 1) * ((code + 1) / 2);
    }
}
