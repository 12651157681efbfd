package ads.media;

/**
 * A sub-message whose fields are carried through unread.
 */
public final class HeaderMessage extends RawProtoMessage<HeaderMessage> {
}
