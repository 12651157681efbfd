/*
 * A raw sub-message type whose empty arrays all share one zero-length instance.
 */
package ads.media;

/**
 * A repeated sub-message whose fields are carried through unread.
 */
public final class PayloadItem extends RawProtoMessage<PayloadItem> {
    private static final PayloadItem[] EMPTY = new PayloadItem[0];

    public static PayloadItem[] emptyArray() {
        return EMPTY;
    }
}
