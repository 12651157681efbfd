package ads.media;

/**
 * A sub-message whose fields are carried through unread.
 */
public final class AdSlot extends RawProtoMessage<AdSlot> {
}
