/*
 * Copies the bytes of NAL units whose type matches targetType into nalData, behind a 0,0,1 start
 * code that stays at the front. Call startNalUnit, then appendToNalUnit for each chunk, then
 * endNalUnit. After that, the first nalLength bytes hold the whole unit with its start code.
 */
package ads.media;

import java.util.Arrays;

/**
 * Collects the NAL units of one type, each after a three-byte start code.
 */
public final class TargetNalBuffer {
    private final int targetType;
    private boolean isFilling;
    private boolean isCompleted;
    public byte[] nalData;
    public int nalLength;

    public TargetNalBuffer(int targetType, int initialCapacity) {
        this.targetType = targetType;
        // Java zeroes the first two bytes, so setting byte 2 to 1 makes the array begin with the
        // start code; copyOf keeps it when the array grows.
        this.nalData = new byte[3 + initialCapacity];
        this.nalData[2] = 1;
    }

    public void reset() {
        isFilling = false;
        isCompleted = false;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /** A unit of the type begins; units of other types are not collected. */
    public void startNalUnit(int type) {
        isFilling = type == targetType;
        if (isFilling) {
            nalLength = 3;
            isCompleted = false;
        }
    }

    public void appendToNalUnit(byte[] data, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int length = limit - offset;
        if (nalData.length < nalLength + length) {
            // Growing to twice the needed size makes later copies rare: with 131 bytes of room and
            // 3 used, appending 200 grows the array to 406.
            nalData = Arrays.copyOf(nalData, (nalLength + length) * 2);
        }
        System.arraycopy(data, offset, nalData, nalLength, length);
        nalLength += length;
    }

    /**
     * Ends the unit being collected, less the last discardPadding bytes (the start of the next
     * start code); false when none was.
     */
    public boolean endNalUnit(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        // isCompleted stays true until the next unit of the target type starts or reset is called.
        nalLength -= discardPadding;
        isFilling = false;
        isCompleted = true;
        return true;
    }
}
