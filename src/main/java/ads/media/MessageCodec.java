/*
 * Decodes a byte array into a given message and requires that the message read every byte.
 */
package ads.media;

/**
 * Reads messages from bytes.
 */
public final class MessageCodec {
    private MessageCodec() {
    }

    /** Merges the encoded message into the given one and returns it. */
    public static <T extends ProtoMessage<?>> T mergeFrom(T message, byte[] data) {
        ProtoReader input = new ProtoReader(data);
        message.mergeFrom(input);
        // mergeFrom may stop early; leftover bytes then throw, though the fields read so far stay
        // merged.
        if (input.getPosition() != data.length) {
            throw new IllegalStateException("Protocol message end-group tag did not match expected tag.");
        }
        return message;
    }
}
