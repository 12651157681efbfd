/*
 * Abstract with a no-op apply, so subclasses override only what they handle; DEFAULT keeps that
 * base apply.
 */
package ads.media;

/**
 * Told about what the peer of a multiplexed connection does; DEFAULT does nothing.
 */
public abstract class ConnectionListener {
    public static final ConnectionListener DEFAULT = new ConnectionListener() {
    };

    /** A stream the peer opened; a listener that takes no streams fails it. */
    public void apply(StreamHandle stream) {
    }
}
