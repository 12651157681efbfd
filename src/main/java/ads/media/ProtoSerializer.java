/*
 * Gives a static entry point that encodes any message by delegating to its toBytes.
 */
package ads.media;

/**
 * Encodes messages to bytes.
 */
public final class ProtoSerializer {
    private ProtoSerializer() {
    }

    public static byte[] serialize(ProtoMessage<?> message) {
        return message.toBytes();
    }
}
