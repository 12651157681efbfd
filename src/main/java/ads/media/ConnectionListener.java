package ads.media;

/**
 * Told about what the peer of a multiplexed connection does; DEFAULT does nothing.
 */
public abstract class ConnectionListener {
    public static final ConnectionListener DEFAULT = new ConnectionListener() {
    };
}
