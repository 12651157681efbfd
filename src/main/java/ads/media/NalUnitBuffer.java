/*
 * Collects the bytes of one unit from a stream that is split at three-byte start codes. Collection
 * begins when a unit of type 179 is seen and ends at the next boundary, except that the first
 * type-181 unit is kept and its starting length is recorded in prefixCount. append only copies
 * bytes while collecting.
 */
package ads.media;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public byte[] buffer;
    public boolean collecting;
    public int prefixCount;
    public int length;

    public NalUnitBuffer(int size) {
        buffer = new byte[size];
    }

    public void reset() {
        collecting = false;
        length = 0;
        prefixCount = 0;
    }

    public void append(byte[] data, int start, int end) {
        if (!collecting) {
            return;
        }
        int len = end - start;
        // Grows to twice the needed size. For example, length 10 plus 8 new bytes with a 16-byte
        // buffer reallocates to 36 bytes.
        if (buffer.length < length + len) {
            buffer = Arrays.copyOf(buffer, (length + len) * 2);
        }
        System.arraycopy(data, start, buffer, length, len);
        length += len;
    }

    public boolean parseNal(int type, int offset) {
        if (collecting) {
            // Removes the last offset bytes, which belong to the boundary just found rather than
            // to the collected unit.
            length -= offset;
            if (prefixCount == 0 && type == 181) {
                prefixCount = length;
            } else {
                collecting = false;
                return true;
            }
        } else if (type == 179) {
            collecting = true;
        }
        // Re-adds the start code for the unit that begins here. This has effect only if collection
        // is still active.
        append(START_CODE, 0, START_CODE.length);
        return false;
    }
}
