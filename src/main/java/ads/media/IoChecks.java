/*
 * A static bounds check used before byte copies.
 */
package ads.media;

/**
 * Range checks of the byte I/O classes.
 */
public final class IoChecks {
    private IoChecks() {
    }

    /** ArrayIndexOutOfBoundsException unless [offset, offset + count) lies within size. */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        // offset | count is negative if either one is. size - offset < count avoids overflowing
        // offset + count; e.g. size 10, offset 4, count 7 fails since 6 < 7.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, count));
        }
    }
}
