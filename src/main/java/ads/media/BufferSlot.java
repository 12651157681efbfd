/*
 * Holds a slot's fixed size and enabled flag, plus a count that callers may change.
 */
package ads.media;

public class BufferSlot {
    public final boolean enabled;
    public final int size;
    public int count;

    public BufferSlot(int size, boolean enabled, int count) {
        this.size = size;
        this.enabled = enabled;
        this.count = count;
    }
}
