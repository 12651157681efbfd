/*
 * Keeps recycled segments in a static singly linked stack threaded through their next fields,
 * capped at 64 KiB of segments; take and recycle are both synchronized on the class.
 */
package ads.media;

/**
 * A small pool of unused buffer segments, so buffers need not allocate a segment each time.
 */
public final class SegmentRecycler {
    /** At most this many bytes of segments wait in the pool. */
    private static final long MAX_SIZE = 64 * 1024;
    private static BufferSegment next;
    private static long byteCount;

    private SegmentRecycler() {
    }

    /** An empty segment, from the pool when it has one. */
    public static synchronized BufferSegment take() {
        // An empty pool allocates a new segment instead.
        if (next == null) {
            return new BufferSegment();
        }
        BufferSegment segment = next;
        next = segment.next;
        // next is cleared so the returned segment is unlinked, which recycle later requires.
        segment.next = null;
        byteCount -= BufferSegment.SIZE;
        return segment;
    }

    /** Puts an unlinked segment back in the pool, unless the pool is full. */
    public static synchronized void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("The segment is still linked");
        }
        // A full pool drops the segment instead of growing.
        if (byteCount + BufferSegment.SIZE > MAX_SIZE) {
            return;
        }
        byteCount += BufferSegment.SIZE;
        segment.next = next;
        // pos and limit are reset so a reused segment starts empty.
        segment.pos = 0;
        segment.limit = 0;
        next = segment;
    }
}
