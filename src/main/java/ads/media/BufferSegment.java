/*
 * A fixed 8192-byte chunk whose readable bytes are data[pos..limit), linked into a circular doubly
 * linked list; push and pop keep both directions consistent.
 */
package ads.media;

/**
 * A piece of a DataBuffer: bytes from pos to limit of data, linked in a ring to its neighbours.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;

    /** Unlinks this segment from its ring; the next one, or null when it was alone. */
    public BufferSegment pop() {
        // A ring of one links to itself, so next == this means popping empties the ring.
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        // Cleared so the detached segment no longer reaches the ring.
        next = null;
        prev = null;
        return result;
    }

    /** Links the segment in after this one and returns it. */
    public BufferSegment push(BufferSegment segment) {
        // This segment must already be in a ring: next must not be null.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
