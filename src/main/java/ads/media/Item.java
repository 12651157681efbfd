/*
 * emptyArray returns one shared zero-length array instead of allocating one each time.
 */
package ads.media;

/**
 * A repeated sub-message whose fields are carried through unread.
 */
public final class Item extends RawProtoMessage<Item> {
    private static final Item[] EMPTY = new Item[0];

    public static Item[] emptyArray() {
        return EMPTY;
    }
}
