/*
 * A raw sub-message type whose empty arrays all share one zero-length instance.
 */
package ads.media;

/**
 * A repeated sub-message whose fields are carried through unread.
 */
public final class ListElement extends RawProtoMessage<ListElement> {
    private static final ListElement[] EMPTY = new ListElement[0];

    public static ListElement[] emptyArray() {
        return EMPTY;
    }
}
