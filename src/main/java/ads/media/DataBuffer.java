/*
 * Keeps bytes in a circular doubly linked list of segments taken from and returned to
 * SegmentRecycler. Writes fill the tail (head.prev) before adding a new segment, and reads drain
 * head, recycling each segment as it empties; size is kept in step by both.
 */
package ads.media;

/**
 * Bytes in memory, held in a ring of segments: written at the back, read from the front. Sinks
 * that move bytes out take them segment by segment from head.
 */
public final class DataBuffer {
    /** The first segment, or null when empty; its prev is the last. */
    public BufferSegment head;
    /** The number of bytes held. */
    public long size;

    public long size() {
        return size;
    }

    public DataBuffer write(byte[] bytes) {
        int offset = 0;
        while (offset < bytes.length) {
            BufferSegment tail = writableSegment();
            // Copies only what fits in the tail, so a long write loops; e.g. a tail with 100 bytes
            // free and a 300-byte write puts 100 there and 200 in a new segment.
            int count = Math.min(bytes.length - offset, BufferSegment.SIZE - tail.limit);
            System.arraycopy(bytes, offset, tail.data, tail.limit, count);
            tail.limit += count;
            offset += count;
            size += count;
        }
        return this;
    }

    /** Removes and returns the first byteCount bytes. */
    public byte[] readByteArray(long byteCount) {
        // Rejecting counts beyond size keeps the loop below from running out of segments.
        if (byteCount < 0 || byteCount > size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + size);
        }
        byte[] front = new byte[(int) byteCount];
        int offset = 0;
        while (offset < front.length) {
            // At most the unread part of head per pass, e.g. pos 10 and limit 50 allow 40 bytes.
            int count = Math.min(front.length - offset, head.limit - head.pos);
            System.arraycopy(head.data, head.pos, front, offset, count);
            head.pos += count;
            offset += count;
            size -= count;
            // An emptied segment is unlinked and recycled at once, and head moves to whatever pop
            // returns.
            if (head.pos == head.limit) {
                BufferSegment drained = head;
                head = drained.pop();
                SegmentRecycler.recycle(drained);
            }
        }
        return front;
    }

    /** The last segment if it has room, else a new one at the back. */
    private BufferSegment writableSegment() {
        // The first segment links to itself both ways, so head.prev is always the tail.
        if (head == null) {
            head = SegmentRecycler.take();
            head.next = head;
            head.prev = head;
            return head;
        }
        BufferSegment tail = head.prev;
        if (tail.limit < BufferSegment.SIZE) {
            return tail;
        }
        // A full tail gets a fresh segment pushed after it, which becomes the new tail.
        return tail.push(SegmentRecycler.take());
    }
}
