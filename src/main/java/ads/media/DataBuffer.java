package ads.media;

import java.util.Arrays;

/**
 * Bytes in memory: written at the back, read from the front.
 */
public final class DataBuffer {
    private byte[] data = new byte[0];

    public long size() {
        return data.length;
    }

    public DataBuffer write(byte[] bytes) {
        byte[] all = Arrays.copyOf(data, data.length + bytes.length);
        System.arraycopy(bytes, 0, all, data.length, bytes.length);
        data = all;
        return this;
    }

    /** Removes and returns the first byteCount bytes. */
    public byte[] readByteArray(long byteCount) {
        if (byteCount < 0 || byteCount > data.length) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + data.length);
        }
        byte[] front = Arrays.copyOf(data, (int) byteCount);
        data = Arrays.copyOfRange(data, (int) byteCount, data.length);
        return front;
    }
}
